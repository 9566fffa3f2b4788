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

 // The host asks the drawing thread to end when it destroys the applet; nothing would start it
 // again after a stop().
 public void destroy() {
  l.stop();
 }
}
