// Stand-in for the applet host (a browser or an applet viewer), which Java 17 no longer ships.
// It does the host's part for LorenzApp and no more. Run it from the project's root after a
// build: java -cp target/classes stubs/AppletViewer.java

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AppletViewer {

  public static void main(String[] args) {
    LorenzApp app = new LorenzApp();
    app.init();
    JFrame f = new JFrame("LorenzApp");
    f.getContentPane().add(app);
    f.setSize(600, 550);
    // Iconifying this window never calls stop or start, unlike an applet viewer.
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        app.stop();
        app.destroy();
        System.exit(0);
      }
    });
    f.setVisible(true);
    app.start();
  }
}
