/*
 * Applet holding a GraphCanvas, text fields for three coefficients and the x range, and an update
 * button. init() places the controls, loads the default field values into the canvas and registers
 * the click listener. Each click on the button copies the fields into the canvas through
 * setCurrentValue and repaints it. graphCanvasObj refers to graphCanvas1, the canvas on screen.
 */
import java.applet.Applet;
import java.awt.event.MouseEvent;

public class SampleGraph extends Applet{


	class SymMouse extends java.awt.event.MouseAdapter
	{
		/**
		 * Only clicks whose source is the submit button are forwarded.
		 */
		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			// イベントソースの取得
			Object object = event.getSource();
			// イベントソースが登録ボタンの場合
			if(object == submit){
				submit_MouseClicked(event);
			}
		}

		//SymMouseコンストラクタ
		SymMouse(SampleGraph adaptee){
			sampleGraph = adaptee;
		}
		//アダプタ
		private SampleGraph sampleGraph;
	}

	//グラフキャンバスにインドールされているグラフ関数に関する情報を変数に代入する
	/*****
	注意
	このメソッドにおいて、関数に必要なパラメータを設定させるように自分で定義した
	関数のパラメータ変数が与えられる用にすること
	*****/
	public void setCurrentValue(GraphCanvas graphCanvas){
		try{
			//定義域は自分で設定する。
			//パラメータは使用するものの直前に設定にする。
			//このFunction・・・・では　X軸の最大・最小値を設定している
			//数でない欄が一つでもあれば、どの値も変えずにはじく
			for(java.awt.TextField field : new java.awt.TextField[]{xMax, xMin, param1, param2, param3}){
				// The parsed value is thrown away; this pass makes any NumberFormatException fire
				// before a single field of the canvas is written.
				new Double(field.getText());
			}
			graphCanvas.xMax = new Double(xMax.getText()).doubleValue();
			graphCanvas.xMin = new Double(xMin.getText()).doubleValue();
			graphCanvas.param[1] = new Double(param1.getText()).doubleValue();
			graphCanvas.param[2] = new Double(param2.getText()).doubleValue();
			graphCanvas.param[3] = new Double(param3.getText()).doubleValue();

		}catch(NumberFormatException e){
			// On bad input the canvas keeps all its previous values and init() is not run.
			System.out.println(e);
			return;
		}
		// Recomputes the grid and sample count from the canvas's current bounds.
		graphCanvas.init();
	}

	public void init()
	{
		//{{INIT_CONTROLS
		setLayout(null);
		setSize(566,634);
		add(graphCanvas1);
		// These bounds give, through GraphCanvas.init, a 450x380 plot sampled at 450 points.
		graphCanvas1.setBounds(24,48,516,420);
		label1.setText("パラメータ１");
		add(label1);
		label1.setBounds(36, 504, 80, 20);
		label2.setText("パラメータ２");
		add(label2);
		label2.setBounds(36, 528, 80, 20);
		label3.setText("パラメータ３");
		add(label3);
		label3.setBounds(36, 552, 80, 20);
		// The defaults plot y = x² from -1 to 1.
		param1.setText("1");
		add(param1);
		param1.setBounds(120, 504, 40, 20);
		param2.setText("0");
		add(param2);
		param2.setBounds(120, 528, 40, 20);
		param3.setText("0");
		add(param3);
		param3.setBounds(120, 552, 40, 20);
		label4.setText("x　の最小値");
		add(label4);
		label4.setBounds(180, 504, 80, 20);
		xMin.setText("-1");
		add(xMin);
		xMin.setBounds(264, 504, 40, 20);
		label5.setText("x　の最大値");
		add(label5);
		label5.setBounds(180, 540, 80, 20);
		xMax.setText("1");
		add(xMax);
		xMax.setBounds(264, 540, 40, 20);
		submit.setLabel("更新");
		add(submit);
		submit.setBackground(java.awt.Color.lightGray);
		submit.setBounds(36,480,120,20);
		//}}

		setCurrentValue(graphCanvasObj);
		//{{REGISTER_LISTENERS
		SymMouse aSymMouse = new SymMouse(this);
		submit.addMouseListener(aSymMouse);
		//}}
	}

	//{{DECLARE_CONTROLS
	GraphCanvas graphCanvas1 = new GraphCanvas();
	java.awt.Label label1 = new java.awt.Label();
	java.awt.Label label2 = new java.awt.Label();
	java.awt.Label label3 = new java.awt.Label();
	java.awt.TextField param1 = new java.awt.TextField();
	java.awt.TextField param2 = new java.awt.TextField();
	java.awt.TextField param3 = new java.awt.TextField();
	java.awt.Label label4 = new java.awt.Label();
	java.awt.TextField xMin = new java.awt.TextField();
	java.awt.Label label5 = new java.awt.Label();
	java.awt.TextField xMax = new java.awt.TextField();
	java.awt.Button submit = new java.awt.Button();
	//}}
	//グラフを描く関数のキャンパスを決める
	GraphCanvas graphCanvasObj = graphCanvas1;

	// イベント処理のための関数
	void submit_MouseClicked(MouseEvent event)
	{
		setCurrentValue(graphCanvasObj);
		// Runs even when parsing failed, in which case the previous values are drawn again.
		graphCanvasObj.repaint();
	}
}
