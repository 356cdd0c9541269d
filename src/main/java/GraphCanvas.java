/*
 * Draws one curve on an AWT canvas. init() builds a grid-snapped plot area and a sample count from
 * the component bounds. paint() draws the grid, then samples function1 from xMin towards xMax.
 * When an auto flag is set, it picks and rounds the y range, then draws the curve as line segments
 * and writes min, mid and max labels on both axes. Callers set param, xMin and xMax, and must call
 * init() after the bounds are final and before painting.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/*********************

描画するグラフの関数・関数値とグラフの概観にかかわる全ての数字はすべてこのクラス内でおこなわれる

*********************/
class GraphCanvas extends Canvas//オーナードローのための領域
{
	public GraphCanvas(){
		super();

		//初期設定
		yMinAuto = true;
		yMaxAuto = true;
	}

	//関数１が呼ばれるよ
	private double function1(double x){
		double retValue = 0.0;

		//ここでグラフの関数を記述する。
		retValue = (param[1] * x * x + param[2] * x + param[3]) ;

		return retValue;
	}
	//未使用の関数（常に0を返す）
	private double function2(){
		double retValue = 0.0;
		return retValue;
	}
	//未使用の関数（常に0を返す）
	private double function3(){
		double retValue = 0.0;
		return retValue;
	}
	//未使用の関数（常に0を返す）
	private double function4(){
		double retValue = 0.0;
		return retValue;
	}
	//未使用の関数（常に0を返す）
	private double function5(){
		double retValue = 0.0;
		return retValue;
	}

	// X軸、Y軸それぞれの線の本数
	static int nLine = 10;
	// y = function(x) のxをグラフに表示する際の刻み(幅：グラフキャンバスの幅、高さ：グラフキャンバスの高さ）から正しく一定間隔に設定したもの
	static int nPoint;
	// 与える変数
	public double[] param = new double[31];
	// 定義域と値域
	public double xMin, xMax;
	/**
	 * Used as the fixed range only when the matching auto flag is false; paintGraph overwrites
	 * both with the range it actually drew.
	 */
	public double yMin, yMax;
	// 値域を自動的に設定するか（設定しない場合は yMinとyMaxをそのまま使う）
	public boolean yMinAuto = true, yMaxAuto = true;

	//キャンバスの画面での位置・大きさ
	private int canvasWidth;
	private int canvasHeight;
	//グラフキャンバス全体の画面での左余白・下余白・位置・大きさ
	static int leftSpace = 40;
	static int downSpace = 20;
	/**
	 * Y0 is the top edge and Y1 the bottom, since AWT y grows downward; the left margin holds the
	 * y labels.
	 */
	private int graphCanvasX0 = leftSpace;
	private int graphCanvasX1;
	private int graphCanvasY0 = downSpace;
	private int graphCanvasY1;
	private int graphCanvasHeight;
	private int graphCanvasWidth;
	//軸の設定に関するもの
	private int xLineSpan;
	private int yLineSpan;
	//グラフインデックスの書き込みに関するもの
	private Font graphIndexFont = new Font("TimesRoman",Font.BOLD,12);
	private static int graphIndexNumberOfFigure = 3;

	//キャンバスの初期化
	public void init(){
		Rectangle rec = getBounds();

		setSize(rec.width,rec.height);

		//キャンバスの幅・高さを変数として持っておく
		canvasWidth = rec.width;
		canvasHeight = rec.height;

		//グラフキャンバスの幅と高さをもとに、右余白・上余白を見つける
		graphCanvasX1 = canvasWidth - leftSpace / 2;
		// With the 516x420 bounds that SampleGraph sets, X1 = 496 and Y1 = 400, so the right
		// margin is half the left one.
		graphCanvasY1 = canvasHeight - downSpace;

		//X軸Y軸のそれぞれ線と線との距離
		xLineSpan = (graphCanvasX1 - graphCanvasX0) / nLine;
		yLineSpan = (graphCanvasY1 - graphCanvasY0) / nLine;

		//線が一定間隔で引かれるためXY軸の線が当ってない領域ができるので修正
		graphCanvasX1 = xLineSpan * nLine + graphCanvasX0;
		// Integer division leaves a remainder, so the far edges are pulled in to the last grid
		// line: span 456 / 10 = 45 gives X1 = 490, span 380 / 10 = 38 keeps Y1 = 400, a 450x380
		// plot.
		graphCanvasY1 = yLineSpan * nLine + graphCanvasY0;
		graphCanvasWidth = graphCanvasX1 - graphCanvasX0;
		graphCanvasHeight = graphCanvasY1 - graphCanvasY0;

		// yをグラフに表示する際の刻み
			if(graphCanvasHeight < graphCanvasWidth){
				// One sample per pixel of the longer side, 450 in the example; nPoint is static,
				// so every canvas shares the value from the latest init.
				nPoint = graphCanvasWidth;
			}else{
				nPoint = graphCanvasHeight;
			}
	}

	//キャンバスのペイント
	public void paint(Graphics g){
		//背景のセット背景
		paintBackGround(g);
		//グラフの描写
		paintGraph(g);

	}

	//背景のペイント
	private void paintBackGround(Graphics g){
		//X軸Y軸の線をペイント
		for(int i = 0; i <= nLine; i++){
			// nLine + 1 lines each way box the plot and cut it into nLine by nLine cells.
			int x0 = graphCanvasX0 + xLineSpan * i;
			int x1 = x0;
			int y0 = graphCanvasY0;
			int y1 = graphCanvasY1;
			g.drawLine(x0,y0,x1,y1);
			x0 = graphCanvasX0;
			x1 = graphCanvasX1;
			y0 = graphCanvasY0 + yLineSpan * i;
			y1 = y0;
			g.drawLine(x0,y0,x1,y1);
		}
	}

	//グラフのペイント
	private void paintGraph(Graphics g){
		//グラフを描写する範囲を指定
		double yMax = this.yMax;
		double yMin = this.yMin;

		// Samples run from xMin to xMin + xSpan * (nPoint - 1).
		double xSpan = (xMax - xMin) / nPoint;

		double[] keepY = new double[nPoint];	// 全てのグラフの関数の場合のy値

		//範囲をも用いてグラフ値を求め、グラフのいずれかの点がd値を更新して、ループ終了時に更新された場合はそれが最大値・最小値となる
		if(yMaxAuto){yMax = function1(xMin + xSpan);}
		// The extremes start from a real curve value (sample 1), so the loop only has to widen
		// them.
		if(yMinAuto){yMin = function1(xMin + xSpan);}
		for(int i = 0; i < nPoint ; i++){
			//値を求めてkeepYに格納
				keepY[i] = function1(xMin + xSpan * i) ;
			//値域の最大値で、最大値の格納
			if(yMaxAuto && yMax < keepY[i]){yMax = keepY[i];}
			if(yMinAuto && keepY[i] < yMin ){yMin = keepY[i];}
		}

		//値域の両端についてキリの良い数字にする
		if(yMaxAuto || yMinAuto){
			//1以上の場合
			float diff = (float)(yMax - yMin);
			// fig counts powers of ten: a spread of 250 becomes 25 then 2.5, so fig = 2; a spread
			// of 0.23 becomes 2.3, so fig = -1; a zero spread leaves fig = 0.
			int fig = 0;
			if (diff >= 1){
				while(diff > 10){
					diff /= 10.0F;
					fig++;
				}
			}else{
				while(diff > 0 && diff <= 1) {
					diff *= 10.0F;
					fig--;
				}
			}

			// stab is 10 to the power fig: 100 for fig = 2, 0.1 for fig = -1.
			double stab = 1.0;
			if(fig >= 0){
				for(int i = 0;i < fig;i++){
					stab *= 10.0;
				}
			}else{
				for(int i = 0; fig < i;i--){
					stab /= 10.0;
				}
			}

			//切り捨ての単位（幅が1未満ならstab、それ以外は1）
			double cut = Math.min(stab, 1.0);
			// Both bounds are rounded when either flag is set. A positive non-integer yMax is
			// floored to a multiple of cut and raised by stab: 3.7 with stab 1 gives 4, and 0.35
			// with stab 0.1 gives 0.4. A negative one is truncated toward zero.
			if(yMax - (int)yMax != 0.0){
				if(yMax >= 0.0){
					yMax = Math.floor(yMax / cut) * cut + stab;
				}else{
					yMax = (int)yMax;
				}
			}

			// A negative yMin is ceiled and lowered by stab (-0.2 becomes -1); a positive one is
			// truncated to its integer part (0.12 becomes 0).
			if(yMin - (int)yMin != 0.0){
				if(yMin < 0.0){
					yMin = Math.ceil(yMin / cut) * cut - stab;
				}else{
					yMin = (int)yMin;
				}
			}


		}

		//Ｙの範囲をセット
		this.yMax = yMax;
		// Stored before drawGraphIndex runs, so the labels show the range actually used.
		this.yMin = yMin;
		//全ての点において± keepYの最大の数値が画面上の全ての範囲を埋めるようにする
		double ySpan = (yMax - yMin) / nPoint;

		//全ての点において± graphCanvasWidthの値が画面上の全ての範囲を埋めるようにする
		double pointXSpan = (double)graphCanvasWidth / nPoint;
		// Together with ySpan, this maps a value v to (v - yMin) / (yMax - yMin) *
		// graphCanvasHeight pixels above the bottom edge.
		double pointYSpan = (double)graphCanvasHeight / nPoint;

		//グラフ描写
		for(int i = 0; i < (nPoint - 1) ;i++){
				int x0 = (int)(graphCanvasX0 + (pointXSpan * i));
				int x1 = (int)(graphCanvasX0 + (pointXSpan * (i + 1)));
				// Subtracting from Y1 flips the axis, so v = yMax lands on Y0.
				int y0 = graphCanvasY1 - (int)((keepY[i] - yMin) / ySpan * pointYSpan);
				int y1 = graphCanvasY1 - (int)((keepY[i + 1] - yMin) / ySpan * pointYSpan);
				g.setColor(Color.blue);
				g.drawLine(x0,y0,x1,y1);
		}
		drawGraphIndex(g);
	}
	//座標軸のインデックスを書き込む
	private void drawGraphIndex(Graphics g){
		g.setFont(graphIndexFont);
		FontMetrics fMet = g.getFontMetrics();

		// Y labels are printed as float, right-aligned 5 pixels left of the grid and lowered a
		// quarter line so they sit on the bottom, top and middle grid lines.
		String yMinString = String.valueOf((float)yMin);
		String yMaxString = String.valueOf((float)yMax);
		String yMidString = String.valueOf((float)((yMax + yMin) / 2.0));

		int yMinStringWidth = fMet.stringWidth(yMinString);
		int yMaxStringWidth = fMet.stringWidth(yMaxString);
		int yMidStringWidth = fMet.stringWidth(yMidString);

		int stringHeight = fMet.getHeight();

		g.drawString(yMinString,(graphCanvasX0 - yMinStringWidth - 5),(graphCanvasY1 + (stringHeight / 4)));
		g.drawString(yMaxString,(graphCanvasX0 - yMaxStringWidth - 5),(graphCanvasY0 + (stringHeight / 4)));
		g.drawString(yMidString,(graphCanvasX0 - yMidStringWidth - 5),(((graphCanvasY0 + graphCanvasY1) / 2)+(stringHeight / 4)));

		// X labels keep double precision and are centred 15 pixels below the left, middle and
		// right grid lines.
		String xMinString = String.valueOf(xMin);
		String xMaxString = String.valueOf(xMax);
		String xMidString = String.valueOf((xMax + xMin) / 2.0);

		int xMinStringWidth = fMet.stringWidth(xMinString);
		int xMaxStringWidth = fMet.stringWidth(xMaxString);
		int xMidStringWidth = fMet.stringWidth(xMidString);

		g.drawString(xMinString,(graphCanvasX0 - xMinStringWidth / 2),graphCanvasY1 + 15);
		g.drawString(xMaxString,(graphCanvasX1 - xMaxStringWidth / 2),graphCanvasY1 + 15);
		g.drawString(xMidString,(((graphCanvasX1 + graphCanvasX0) / 2) - xMidStringWidth / 2),graphCanvasY1 + 15);

	}
}
