/**
 * Turns points in 3D for viewing: a viewer at polar angle theta and azimuth phi, the picture then
 * turned by psi about the line of sight. The angles are in radians. rotate() keeps the turned
 * point for getx(), gety() and getz().
 */
public class Rotate3D{

  double ct,st;   // cos, sin of theta
  double cp,sp;   // cos, sin of phi
  double cs,ss;   // cos, sin of psi

  /**
   * Each rotate overwrites these, and the getters return the latest turned point.
   */
  double xr,yr,zr;  // the turned point

  /**
   * Only the sines and cosines are kept, so a new view needs a new Rotate3D, as setRot in
   * DrawCanvas3D makes.
   */
  public Rotate3D(double theta, double phi, double psi){
    ct = Math.cos(theta); st = Math.sin(theta);
    cp = Math.cos(phi);   sp = Math.sin(phi);
    cs = Math.cos(psi);   ss = Math.sin(psi);
  }

  /**
   * Reads the point x[0..2]; the array itself is left unchanged.
   */
  public void rotate(double[] x){
    rotate(x[0],x[1],x[2]);
  }

  // (xr,yr,zr) = Rz(psi) Ry(-theta) Rz(-phi) (x,y,z)
  public void rotate(double x, double y, double z){
    // For example, theta PI/2 with phi and psi 0 gives ct 0 and st 1, so (x,y,z) becomes (-z,y,x).
    double x1 =  cp*x + sp*y;   // Rz(-phi)
    double y1 = -sp*x + cp*y;
    double x2 = ct*x1 - st*z;   // Ry(-theta)
    zr = st*x1 + ct*z;
    xr = cs*x2 - ss*y1;         // Rz(psi)
    yr = ss*x2 + cs*y1;
  }

  public double getx()
  {
    return (xr);
  }

  public double gety()
  {
    return (yr);
  }

  public double getz()
  {
    return (zr);
  }
}
