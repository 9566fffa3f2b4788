/*
 * Animates a Lorenz trajectory on a 3D canvas. On its first call paint() creates the offscreen
 * image that goff draws into, clears it, draws the axes and starts a thread running run(). Each
 * pass of run() takes one integration step, projects the old and new points through rot, draws the
 * joining segment offscreen in a colour picked from the speed, and copies just that segment's box
 * to the screen. Each step holds the canvas monitor, the lock the button and scrollbar listeners
 * take, so clears and view changes don't interleave with a segment. cancelCalc() sets a flag that
 * ends the loop after the current sleep.
 */
import java.awt.Color;
import java.awt.Graphics;

public class LorenzCanvas3D extends DrawCanvas3D implements Runnable {

  Lorenz lorenz;
  Thread thread;

  boolean threadActive = false;
  boolean shouldStop    = false;
  boolean axisOn = true;

  int color0,color1;
  int color0r,color0g,color0b;
  int color1r,color1g,color1b;

  public LorenzCanvas3D(int xpix,int ypix, double xmin, double xmax, double ymin, double ymax, double theta, double phi, double psi,int bgcolor, int c0, int c1)
  {
    super(xpix,ypix,xmin,xmax,ymin,ymax,theta,phi,psi,bgcolor,bgcolor);

    // color of lines
    color0 = c0;
    color1 = c1;

    // Splits 0xRRGGBB into channels; for example 0xffff00 gives r=255, g=255, b=0.
    color0r = (color0 & 0xff0000) >> 16;
    color0g = (color0 & 0xff00) >> 8;
    color0b = (color0 & 0xff);

    color1r = (color1 & 0xff0000) >> 16;
    color1g = (color1 & 0xff00) >> 8;
    color1b = (color1 & 0xff);

    lorenz = new Lorenz(10,8.0/3.0,28,0.01);

    this.setBackground(new Color(bgcolor));
  }

  public void paint(Graphics g)
  {
    if(isFirst) { // initialize
      isFirst = false;

      // Create offscreen
      offimage = createImage(xpix,ypix);
      goff = offimage.getGraphics();     
      
      // clear background
      clear();
      
      drawAllAxis();

      // draw to the screen
      g.drawImage(offimage,0,0,this);
    
      // run thread       
      thread = new Thread(this);
      threadActive = true;
      thread.start();
    } else {
      // draw to the screen
      g.drawImage(offimage,0,0,this);
    }
  }

  public void run()
  {
    double x1,y1,z1;
    int X1,Y1,X2,Y2;
    int XL,YL,XH,YH;

    while(threadActive){
      // The point before the step is kept so the segment joins it to the point after iterate().
      x1 = lorenz.getx();
      y1 = lorenz.gety();
      z1 = lorenz.getz();

      lorenz.iterate();
      
      // The listeners also draw into goff and turn rot, so each step holds the canvas as they do.
      synchronized(this){
        rot.rotate(x1,y1,z1);
        X1 = x2pix(rot.getx());
        Y1 = y2pix(rot.gety());
      
        rot.rotate(lorenz.getx(),lorenz.gety(),lorenz.getz());
        X2 = x2pix(rot.getx());
        Y2 = y2pix(rot.gety());
          
        setFgColor(v2col(lorenz.getv()));

        // Orders the ends so the box is XL..XH by YL..YH whatever the segment's direction.
        if(X1 < X2){
          XL = X1; XH = X2;
        } else {
          XL = X2; XH = X1;
        }
        if(Y1 < Y2){
          YL = Y1; YH = Y2;
        } else {
          YL = Y2; YH = Y1;
        }
      
        // draw the segment and copy only its bounding box to the screen
        if((inArea(XL-1,YL-1) && inArea(XH+1,YH+1))){
          drawLine(X1,Y1,X2,Y2);
          Graphics g = getGraphics();
          g.drawImage(offimage,XL-1,YL-1,XH+1,YH+1,XL-1,YL-1,XH+1,YH+1,this);
          g.dispose();
        }
      }
      
      try {
	thread.sleep(10);
      } catch (InterruptedException e){
      }

      // Both flags are cleared here and after the loop, leaving them as they were before the
      // thread started.
      if(shouldStop){
        shouldStop = false;
        threadActive = false;
        break;
      }
    } // end of while

    shouldStop = false;
    threadActive = false;
  }

  public void cancelCalc()
  {
    shouldStop = true;
  }

  /**
   * v=0 gives icol=255 and colour color1, v at or above 300 gives icol=0 and colour color0; v=150
   * gives icol=255-127=128, and with ends 0xff0000 and 0xffff00 green becomes 255*128/255=128, so
   * 0xffff8000.
   */
  public int v2col(double v)
  {
    double vmax,vmin; 
    vmax = 300;
    vmin = 0;
    int icol;
    int r=0,g=0,b=0;

    icol = 255-(int)(255.0*(v-vmin)/(vmax-vmin));
    if(icol>255) icol = 255;
    if(icol<0)   icol = 0;

    r = (color1r-color0r)*icol/255+color0r;
    g = (color1g-color0g)*icol/255+color0g;
    b = (color1b-color0b)*icol/255+color0b;
    // Alpha is forced to opaque.
    return (0xff000000 | (r << 16) | (g << 8) | b);
  }

  public void drawXaxis(int col)
  {
    setFgColor(col);
    // Each axis runs 30 units from the origin along one coordinate.
    drawLine(0,0,0,30,0,0);
  }
  
  public void drawYaxis(int col)
  {
    setFgColor(col);
    drawLine(0,0,0,0,30,0);
  }

  public void drawZaxis(int col)
  {
    setFgColor(col);
    drawLine(0,0,0,0,0,30);
  }

  public void drawAllAxis()
  {
    drawXaxis(0xffff0000);
    drawYaxis(0xff00ff00);
    drawZaxis(0xff0000ff);
  }

  /**
   * Given the background colour, this erases the axes.
   */
  public void drawAllAxis(int col)
  {
    drawXaxis(col);
    drawYaxis(col);
    drawZaxis(col);
  }

  public void clear()
  {
    setFgColor(bgcolor);
    goff.fillRect(0,0,xpix,ypix);
  }
}
