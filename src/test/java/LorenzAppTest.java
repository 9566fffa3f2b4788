/*
 * Checks that the drawing thread of lor.pc3 survives stop followed by start, and that destroy ends
 * it within five seconds. The frame is built on the event thread with invokeAndWait before start,
 * so the applet is already showing when drawing begins.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class LorenzAppTest {

  @Test
  void drawingGoesOnAfterStopAndEndsAtDestroy() throws Exception {
    LorenzApp app = new LorenzApp();
    app.init();
    LorenzMain lor = (LorenzMain) app.getContentPane().getComponent(0);
    JFrame frame = new JFrame("LorenzApp");
    SwingUtilities.invokeAndWait(() -> {
      frame.add(app);
      frame.setSize(600, 550);
      frame.setVisible(true);
    });
    app.start();
    LorenzMainTest.waitFor(() -> lor.pc3.thread != null && lor.pc3.thread.isAlive());
    app.stop();
    app.start();
    lor.pc3.thread.join(500);
    // join(500) only waits here, and the thread must still be running afterwards.
    assertTrue(lor.pc3.thread.isAlive());
    app.destroy();
    lor.pc3.thread.join(5000);
    assertFalse(lor.pc3.thread.isAlive());
    SwingUtilities.invokeAndWait(frame::dispose);
  }
}
