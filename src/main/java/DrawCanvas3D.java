/*
 * Projects 3D line segments onto a 2D offscreen picture. drawLine(double...) turns both ends
 * through the shared Rotate3D in rot and keeps only the turned x and y. x2pix and y2pix then scale
 * those into pixels, and the line is drawn into goff. The setTheta, setPhi and setPsi setters each
 * rebuild rot, so only lines drawn afterwards use the new view. goff must exist before setFgColor
 * or either drawLine is called.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A Canvas that draws into an offscreen image of xpix x ypix pixels. 3D points are turned by rot
 * and the window xmin..xmax, ymin..ymax of the turned x and y fills the image. The subclass
 * creates offimage and goff on its first paint.
 */
public class DrawCanvas3D extends Canvas {

  int xpix,ypix;               // size of the offscreen image
  double xmin,xmax,ymin,ymax;  // window of the plot
  double theta,phi,psi;        // view angles in degrees
  int bgcolor;                 // background color, 0xAARRGGBB

  boolean isFirst = true;      // true until the first paint
  Image offimage;              // offscreen image
  Graphics goff;               // its Graphics
  Rotate3D rot;

  public DrawCanvas3D(int xpix,int ypix, double xmin, double xmax, double ymin, double ymax, double theta, double phi, double psi,int bgcolor, int fgcolor)
  {
    this.xpix = xpix;
    this.ypix = ypix;
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    this.theta = theta;
    this.phi   = phi;
    this.psi   = psi;
    this.bgcolor = bgcolor;
    // fgcolor is not kept: goff does not exist yet, and what is drawn takes setFgColor's color
    setRot();
  }

  // the angles are kept in degrees and handed to Rotate3D in radians
  void setRot()
  {
    rot = new Rotate3D(Math.toRadians(theta),Math.toRadians(phi),Math.toRadians(psi));
  }

  public void setTheta(double theta)
  {
    this.theta = theta;
    setRot();
  }

  public void setPhi(double phi)
  {
    this.phi = phi;
    setRot();
  }

  public void setPsi(double psi)
  {
    this.psi = psi;
    setRot();
  }

  public int x2pix(double x)
  {
    // The cast truncates toward zero, so x slightly below xmin still gives pixel 0, which inArea
    // accepts. For example, with xmin -0.6, xmax 0.6 and xpix 500, x 0.3 gives 0.9/1.2*500 = 375.
    return (int)((x-xmin)/(xmax-xmin)*xpix);
  }

  public int y2pix(double y)
  {
    // ymax-y flips the axis so that larger y lies higher in the picture. For example, with ymin
    // -0.6, ymax 1.2 and ypix 500, y 0.3 gives 0.9/1.8*500 = 250.
    return (int)((ymax-y)/(ymax-ymin)*ypix);
  }

  public boolean inArea(int X, int Y)
  {
    // The bounds are half open, so X equal to xpix is already outside.
    return (X>=0 && X<xpix && Y>=0 && Y<ypix);
  }

  public void setFgColor(int col)
  {
    goff.setColor(new Color(col,true));
  }

  public void drawLine(int X1, int Y1, int X2, int Y2)
  {
    goff.drawLine(X1,Y1,X2,Y2);
  }

  public void drawLine(double x1, double y1, double z1, double x2, double y2, double z2)
  {
    // rot keeps only its last turned point, so the first end's pixels must be read before the
    // second rotate overwrites them.
    rot.rotate(x1,y1,z1);
    int X1 = x2pix(rot.getx());
    int Y1 = y2pix(rot.gety());
    rot.rotate(x2,y2,z2);
    drawLine(X1,Y1,x2pix(rot.getx()),y2pix(rot.gety()));
  }
}
