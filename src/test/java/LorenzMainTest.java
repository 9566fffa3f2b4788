/*
 * Drives LorenzMain the way a user would. main opens the window, and each test finds the window
 * among the visible frames, waits for pc3's drawing thread, and reads pc3's offscreen picture
 * pixel by pixel. Button and bar listeners are called on the event thread with invokeAndWait, so
 * the picture is finished before it is counted. Most tests stop drawing first, so the counts
 * cannot change while they are being made.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LorenzMainTest {

  // v2col blends red into yellow, so red is 255 and blue 0; the red axis has no green.
  static final IntPredicate TRAJECTORY = c -> (c & 0xffff00ff) == 0xffff0000 && (c & 0xff00) != 0;
  static final IntPredicate GREEN = c -> c == 0xff00ff00;
  static final IntPredicate BLUE = c -> c == 0xff0000ff;

  JFrame frame;
  LorenzMain lor;

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 50 ms for up to 200 tries, about ten seconds, then asserts once more so that a
    // timeout fails the test.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(done.getAsBoolean());
  }

  @BeforeEach
  void start() throws Exception {
    LorenzMain.main(new String[0]);
    // The last visible frame found is taken, which depends on close having disposed the frames of
    // earlier tests.
    for (Frame f : Frame.getFrames()) if (f.isVisible()) frame = (JFrame) f;
    lor = (LorenzMain) frame.getContentPane().getComponent(0);
    waitFor(() -> lor.pc3.thread != null);
  }

  @AfterEach
  void close() throws Exception {
    stopDrawing();
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  void stopDrawing() throws InterruptedException {
    lor.stop();
    lor.pc3.thread.join(5000);
    assertFalse(lor.pc3.thread.isAlive());
  }

  int count(IntPredicate colour) {
    // The cast needs offimage to be a BufferedImage.
    BufferedImage img = (BufferedImage) lor.pc3.offimage;
    int n = 0;
    for (int X = 0; X < img.getWidth(); X++)
      for (int Y = 0; Y < img.getHeight(); Y++)
        if (colour.test(img.getRGB(X, Y))) n++;
    return n;
  }

  static void press(Button b) throws Exception {
    for (ActionListener l : b.getActionListeners()) {
      // Each listener is called directly, with the button's label as the command.
      SwingUtilities.invokeAndWait(() -> l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }
  }

  static void move(Scrollbar bar, int value) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      // setValue alone does not notify adjustment listeners, so the change is delivered by hand as
      // a TRACK event.
      bar.setValue(value);
      for (AdjustmentListener l : bar.getAdjustmentListeners()) {
        l.adjustmentValueChanged(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
      }
    });
  }

  @Test
  void windowDrawsTrajectory() throws Exception {
    waitFor(() -> count(TRAJECTORY) > 50);
  }

  @Test
  void speedRunsFromYellowToRed() {
    // Green falls from 255 at speed 0 to 128 at 150 and to 0 by 1000, while red stays at 255.
    assertEquals(0xffffff00, lor.pc3.v2col(0));
    assertEquals(0xffff8000, lor.pc3.v2col(150));
    assertEquals(0xffff0000, lor.pc3.v2col(1000));
  }

  @Test
  void defaultViewShowsWholeAttractorWithZUp() throws Exception {
    stopDrawing();
    DrawCanvas3D c = lor.pc3;
    Lorenz l = new Lorenz(10, 8.0/3.0, 28, 0.01);
    for (int i = 0; i < 10000; i++, l.iterate()) {
      // Every one of 10000 steps of the default Lorenz must land inside the picture in the view
      // pc3 started with.
      c.rot.rotate(l.getout());
      assertTrue(c.inArea(c.x2pix(c.rot.getx()), c.y2pix(c.rot.gety())));
    }
    c.rot.rotate(0, 0, 30);  // the z axis runs up the picture
    // The point (0,0,30) must lie more than 100 pixels above the origin's row.
    assertTrue(c.y2pix(c.rot.gety()) < c.y2pix(0) - 100);
  }

  @Test
  void axisButtonTogglesAxes() throws Exception {
    stopDrawing();
    assertTrue(count(GREEN) > 0 && count(BLUE) > 0);
    press(lor.button0);
    assertFalse(lor.pc3.axisOn);
    // Not one pure green or blue pixel may remain, so the redraw covers the whole picture.
    assertEquals(0, count(GREEN) + count(BLUE));
    press(lor.button0);
    assertTrue(lor.pc3.axisOn);
    assertTrue(count(GREEN) > 0 && count(BLUE) > 0);
  }

  @Test
  void clearButtonWipesTrajectoryAndKeepsAxes() throws Exception {
    waitFor(() -> count(TRAJECTORY) > 50);
    stopDrawing();
    press(lor.button1);
    assertEquals(0, count(TRAJECTORY));
    assertTrue(count(GREEN) > 0 && count(BLUE) > 0);
  }

  // Looking down the z axis (theta 0), the x and y axes are turned by psi-phi in the picture.
  void assertAxesTurnedBy(double degrees) {
    double a = Math.toRadians(degrees);
    // The angle is psi minus phi: rotating (30,0,0) with ct 1 and st 0 gives 30 times
    // (cos(psi-phi), sin(psi-phi)).
    lor.pc3.rot.rotate(30, 0, 0);
    assertEquals(30*Math.cos(a), lor.pc3.rot.getx(), 1e-9);
    assertEquals(30*Math.sin(a), lor.pc3.rot.gety(), 1e-9);
    lor.pc3.rot.rotate(0, 30, 0);
    assertEquals(-30*Math.sin(a), lor.pc3.rot.getx(), 1e-9);
    assertEquals(30*Math.cos(a), lor.pc3.rot.gety(), 1e-9);
  }

  @Test
  void barsTurnTheViewAndZoom() throws Exception {
    waitFor(() -> count(TRAJECTORY) > 50);
    stopDrawing();
    move(lor.bar0, 1000);  // theta 0: the z axis shrinks to one point
    assertEquals(0, lor.theta, 1e-9);
    assertEquals(1, count(BLUE));
    // The bar move clears the trajectory even though drawing is stopped.
    assertEquals(0, count(TRAJECTORY));
    // -190 here, then -10 once phi is -90, means psi starts at -100 and phi at 90.
    assertAxesTurnedBy(-100 - 90);
    move(lor.bar1, 750);   // phi -90
    assertAxesTurnedBy(-100 + 90);
    move(lor.bar2, 500);   // psi 0
    assertAxesTurnedBy(90);
    move(lor.bar3, 1000);  // view 0.01
    assertEquals(-0.6, lor.pc3.xmin, 1e-9);
    assertEquals(0.6, lor.pc3.xmax, 1e-9);
    assertEquals(-0.6, lor.pc3.ymin, 1e-9);
    assertEquals(1.2, lor.pc3.ymax, 1e-9);
    // These bounds and pixels fit a 500 by 500 picture: 0.9/1.2*500 = 375 and 0.9/1.8*500 = 250.
    assertEquals(375, lor.pc3.x2pix(0.3), 1);
    assertEquals(250, lor.pc3.y2pix(0.3), 1);
  }
}
