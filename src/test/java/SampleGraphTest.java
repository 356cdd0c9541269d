/*
 * Tests build the applet the way its host does, then check the canvas's x and y ranges and sample
 * pixels of the drawn curve. paint renders the canvas into an image of its own size, and blueAt
 * turns a graph coordinate into a pixel and looks for blue around it. The update test types values
 * into the fields, clicks the button, and checks both a valid input and one with a non-numeric
 * field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Before;
import org.junit.Test;

/*********************

ホストと同じく new SampleGraph() と init() でアプレットを作り、graphCanvas1 を画像に描いて確かめる
（java.applet.Applet はヘッドレスでは作れないので、Xvfb の下で実行する）

*********************/
public class SampleGraphTest {
	private SampleGraph sampleGraph;

	@Before
	public void setUp(){
		sampleGraph = new SampleGraph();
		sampleGraph.init();
	}

	//グラフキャンバスをその大きさの画像に描く
	private BufferedImage paint(){
		GraphCanvas canvas = sampleGraph.graphCanvas1;
		// The image matches the canvas size, so the pixel positions worked out in blueAt fall
		// inside it.
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		canvas.paint(g);
		g.dispose();
		return image;
	}

	//5つのテキストフィールドに値を入れる
	private void type(String p1, String p2, String p3, String xMin, String xMax){
		sampleGraph.param1.setText(p1);
		sampleGraph.param2.setText(p2);
		sampleGraph.param3.setText(p3);
		sampleGraph.xMin.setText(xMin);
		sampleGraph.xMax.setText(xMax);
	}

	//値を入れ、アプレットと同じく setCurrentValue で渡して描く
	private void plot(String p1, String p2, String p3, String xMin, String xMax){
		type(p1, p2, p3, xMin, xMax);
		sampleGraph.setCurrentValue(sampleGraph.graphCanvas1);
		// The canvas is drawn with the new values before callers read its ranges; the image itself
		// is not used.
		paint();
	}

	//(x, y) の点の近く（±2ピクセル）に青い曲線があるか
	//グラフ領域は左40・上20・幅450・高さ380（516×420のキャンバスでGraphCanvas.initが決める）
	private boolean blueAt(BufferedImage image, double x, double y){
		GraphCanvas c = sampleGraph.graphCanvas1;
		int px = (int)(GraphCanvas.leftSpace + 450 * (x - c.xMin) / (c.xMax - c.xMin));
		// The y axis runs upward, so the value is subtracted from the bottom edge (20 + 380 =
		// 400). For y = 0.25 with a range of 0 to 1, py = 400 - 95 = 305.
		int py = (int)(400 - 380 * (y - c.yMin) / (c.yMax - c.yMin));
		// The 5×5 window allows for the int truncation in both coordinates.
		for(int dx = -2; dx <= 2; dx++){
			for(int dy = -2; dy <= 2; dy++){
				if(image.getRGB(px + dx, py + dy) == Color.blue.getRGB()){
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void startPlotsDefaultParabola(){
		BufferedImage image = paint();
		GraphCanvas c = sampleGraph.graphCanvas1;
		assertEquals(0.0, c.yMin, 0.0);
		assertEquals(1.0, c.yMax, 0.0);
		assertTrue(blueAt(image, -0.5, 0.25));
	}

	@Test
	public void updateButtonRedrawsWithTypedValues(){
		type("0.5", "-2", "3", "-4", "6");
		sampleGraph.submit.dispatchEvent(new MouseEvent(sampleGraph.submit, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		BufferedImage image = paint();
		GraphCanvas c = sampleGraph.graphCanvas1;
		assertEquals(-4.0, c.xMin, 0.0);
		assertEquals(6.0, c.xMax, 0.0);
		assertEquals(1.0, c.yMin, 0.0);
		// For 0.5x² - 2x + 3 on [-4, 6], the vertex at x = 2 gives 1, and x = -4 gives 8 + 8 + 3 =
		// 19.
		assertEquals(19.0, c.yMax, 0.0);
		assertTrue(blueAt(image, 0.5, 0.5 * 0.25 - 2 * 0.5 + 3));
		//数でない欄があれば、アプレットは終わらず、どの値も変えない
		type("1", "0", "abc", "-1", "1");
		sampleGraph.submit.dispatchEvent(new MouseEvent(sampleGraph.submit, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertEquals(-4.0, c.xMin, 0.0);
		assertEquals(6.0, c.xMax, 0.0);
		// The first parameter keeps 0.5 from the earlier valid update.
		assertEquals(0.5, c.param[1], 0.0);
	}

	//値域の両端のキリの良い数字への丸め
	@Test
	public void yRangeIsRoundedOutward(){
		GraphCanvas c = sampleGraph.graphCanvas1;
		//整数でない最大値・最小値は外側へ
		plot("0", "1", "0.5", "-2", "2");
		// For y = x + 0.5 on [-2, 2], the values -1.5 and 2.5 round outward to -2 and 3.
		assertEquals(-2.0, c.yMin, 0.0);
		assertEquals(3.0, c.yMax, 0.0);
		//負の最大値は0の方へ切り捨て
		plot("0", "-1", "-0.5", "0", "2");
		// For y = -x - 0.5 on [0, 2], the largest value is -0.5, which becomes 0.
		assertEquals(0.0, c.yMax, 0.0);
		//幅が1未満でも両端は描く値を全て含み、stab（ここでは0.1）より外へは出ない
		double x = 0.5 * (GraphCanvas.nPoint - 1) / GraphCanvas.nPoint;
		plot("1", "0", "0", "0", "0.5");
		assertTrue(x * x <= c.yMax && c.yMax <= x * x + 0.1);
		plot("-1", "0", "0", "0", "0.5");
		assertTrue(-x * x - 0.1 <= c.yMin && c.yMin <= -x * x);
	}
}
