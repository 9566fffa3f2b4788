/*
 * Builds the control panel: a LorenzCanvas3D nested in three BorderLayout panels carrying one
 * vertical scrollbar each for theta, phi and psi, a fourth bar for the zoom factor view, and
 * buttons for toggling the axes and clearing. Each scrollbar starts at a position derived from the
 * value it controls and reports to a ParameterBarListener tagged 0 to 3; the buttons report to a
 * LorenzButtonListener tagged 0 or 1. main() shows the panel in a window that exits on close, and
 * stop() asks the canvas thread to end.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

///////////////////////////////////////////////////////////////
//                   Panel for the control
///////////////////////////////////////////////////////////////

public class LorenzMain extends Panel {
  // for the control frame
  LorenzCanvas3D pc3;
    
  Scrollbar  bar0;
  Scrollbar  bar1;
  Scrollbar  bar2;
  Scrollbar  bar3;
  Button     button0;
  Button     button1;
  Panel      panel0;
  Panel      panel1;
  Panel      panel2;
    
  boolean isFirst = true;
    
  double theta = 80;
  double phi   = 90;
  double psi   = -100;
    
  /**
   * view scales the base window; 0.5 gives the canvas a range of -30..30 by -30..60.
   */
  double view  = 0.5;
    
  double xmin  = -60;
  double xmax  = 60;
  double ymin  = -60;
  double ymax  = 120;
    
  /**
   * Each range maps onto bar values 0..1000 reversed, so value 0 is the maximum.
   */
  static final double thmin=0, thmax=180;
  static final int    bar0size = 100;
  static final int    bar0min   = 0;
  static final int    bar0max   = 1000;
  
  static final double phimin=-180, phimax=180;
  static final int    bar1size = 100;
  static final int    bar1min   = 0;
  static final int    bar1max   = 1000;

  static final double psimin=-180, psimax=180;
  static final int    bar2size = 100;
  static final int    bar2min   = 0;
  static final int    bar2max   = 1000;

  static final double viewmin=0.01, viewmax=1.01;
  static final int    bar3size = 100;
  static final int    bar3min   = 0;
  static final int    bar3max   = 1000;
    
  int bgcolor;
  int color0,color1;


  public static void main(String s[]) {
    LorenzMain l = new LorenzMain();
    l.setPreferredSize(new Dimension(600, 550));
    JFrame f = new JFrame("Lorenz");
    f.getContentPane().add(l);
    f.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) { System.exit(0); }
    });
    f.pack();
    f.setVisible(true);
  }
    
  public LorenzMain() {
    int xpix = 500,ypix = 500;
    
    bgcolor = 0xff000000;

    color0  = 0xff0000;
    color1  = 0xffff00;
    
    // create canvas and dialog area
    pc3 = new LorenzCanvas3D(xpix,ypix,xmin*view,xmax*view,ymin*view,ymax*view,theta,phi,psi,bgcolor,color0,color1);

    // Inverse of the listener's mapping: theta=80 gives (int)(-444.4)+1000 = 556.
    int bar0init = (int)(-bar0max*(theta-thmin)/(thmax-thmin))+bar0max;
    bar0 = new Scrollbar(Scrollbar.VERTICAL, 
                         bar0init, bar0size, bar0min, bar0max+bar0size);
    bar0.addAdjustmentListener(new ParameterBarListener(this,0));

    // phi=90 gives (int)(-750.0)+1000 = 250.
    int bar1init = (int)(-bar1max*(phi-phimin)/(phimax-phimin))+bar1max;
    bar1 = new Scrollbar(Scrollbar.VERTICAL, 
                         bar1init, bar1size, bar1min, bar1max+bar1size);
    bar1.addAdjustmentListener(new ParameterBarListener(this,1));

    // psi=-100 gives (int)(-222.2)+1000 = 778.
    int bar2init = (int)(-bar2max*(psi-psimin)/(psimax-psimin))+bar2max;
    bar2 = new Scrollbar(Scrollbar.VERTICAL, 
                         bar2init, bar2size, bar2min, bar2max+bar2size);
    bar2.addAdjustmentListener(new ParameterBarListener(this,2));

    // view=0.5 gives (int)(-490.0)+1000 = 510.
    int bar3init = (int)(-bar3max*(view-viewmin)/(viewmax-viewmin))+bar3max;
    bar3 = new Scrollbar(Scrollbar.VERTICAL, 
                         bar3init,bar3size,bar3min,bar3max+bar3size);
    bar3.addAdjustmentListener(new ParameterBarListener(this,3));

    
    button0 = new Button("Axis ON/OFF");
    button0.addActionListener(new LorenzButtonListener(this,0));
    button1 = new Button("Clear");
    button1.addActionListener(new LorenzButtonListener(this,1));
    
    panel0 = new Panel();

    // Each panel puts one more bar east of the previous one, so bar0 sits next to the canvas and
    // bar3 is outermost.
    panel0.setLayout(new BorderLayout());
    panel0.add("Center", pc3);
    panel0.add("East", bar0);

    panel1 = new Panel();

    panel1.setLayout(new BorderLayout());
    panel1.add("Center", panel0);
    panel1.add("East", bar1);

    panel2 = new Panel();

    panel2.setLayout(new BorderLayout());
    panel2.add("Center", panel1);
    panel2.add("East", bar2);
    
    this.setLayout(new BorderLayout());
    this.add("Center",panel2);
    this.add("East",bar3);
    this.add("North",button0);
    this.add("South",button1);
  }
   
  public void paint(Graphics g) {
  }
    
  /**
   * Sets the canvas flag only; the thread ends after its current step and sleep.
   */
  public void stop(){
    pc3.cancelCalc();
  }
}
