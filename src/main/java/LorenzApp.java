import javax.swing.JApplet;

// Lorenz Attractor

// Applet
public class LorenzApp extends JApplet {

/**
 * The applet shows the same panel that LorenzMain.main puts in a frame.
 */
LorenzMain l;

 public void init() {
  l = new LorenzMain();
  getContentPane().add(l);
 }

 // The host asks the drawing thread to end when it stops the applet.
 public void stop() {
  l.stop();
 }
}
