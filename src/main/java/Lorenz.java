/*
 * Integrates the Lorenz system with a fixed-step fourth-order Runge-Kutta scheme and, when run
 * alone, prints the trajectory up to a time read from standard input. Each iterate() evaluates the
 * derivatives at the current state, computes the next state into xout through rk4a(), then copies
 * it back into x and advances t by dt. The state array and the rk4a work arrays are reused on
 * every step, so one instance must not be stepped from two threads at once.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Lorenz{

  int N=3;       // dimension of space

  double sig;    // parameter sigma
  double r;      // parameter r
  double b;      // parameter b

  double t;      // time
  double dt;     // time step

  double[] x;      // value of the variable: x[0..2]
  double[] dxdt;   // derivative of the variable x[0..2] w.r.t. time 
  double[] xout;



  // work variables for rk4a()
  double th,dth,dt6;
  double[] dxm,dxt,xt;
  
  public Lorenz(double sig, double b, double r, double dt){
    // variable init
    this.sig = sig;
    this.r   = r;
    this.b   = b;
    this.dt  = dt;

    t = 0;
    
    x     = new double[N];
    dxdt  = new double[N];
    xout  = new double[N];

    dxm   = new double[N];
    dxt   = new double[N];
    xt    = new double[N];

    // initial condition for the Lorenz equations
    x[0]  = 0.0;   // x[0] = x(0)
    x[1]  = 1.0;   // x[1] = y(0)
    x[2]  = 10.0;  // x[2] = z(0)

    dxdt[0] = 0.0;
    dxdt[1] = 0.0;
    dxdt[2] = 0.0;

  }
  
  /**
   * With the defaults (0,1,10), sig=10, r=28 and b=8/3, the first call gives dxdt = (10, -1,
   * -80/3).
   */
  public void derivs(double t, double[] x, double[] dxdt){
    // Lorenz equations
    dxdt[0] = sig*(-x[0]+x[1]);
    dxdt[1] = -x[0]*x[2] + r*x[0] - x[1];
    dxdt[2] = x[0]*x[1] - b*x[2];
  }
  
  public void nextStep()
  {
    // rk4a reads dxdt as the slope at the start of the step, so it must be filled first.
    derivs(t,x,dxdt);
    rk4a();
  }
  
  /**
   * dxdt is k1, dxt then holds k2 and dxm k3; x is left unchanged and the new state goes only to
   * xout.
   */
  void rk4a() // RK4(Runge-Kutta 4th order)
  {
    dth = dt*0.5;
    dt6 = dt/6.0;
    
    th = t + dth;
    for(int i=0;i<N;i++) xt[i] = x[i] + dth*dxdt[i];
    
    derivs(th, xt, dxt);
    for(int i=0;i<N;i++) xt[i] = x[i] + dth*dxt[i];
    
    derivs(th, xt, dxm);
    for(int i=0;i<N;i++){
      xt[i] = x[i] + dt*dxm[i];
      // k2 is folded into dxm here because dxt is overwritten with k4 next, so the final line
      // weighs k1+k4+2(k2+k3) by dt/6.
      dxm[i] += dxt[i];
    }
    derivs(t+dt, xt, dxt);
    // final result
    for(int i=0;i<N;i++) xout[i] = x[i] + dt6*(dxdt[i]+dxt[i]+2.0*dxm[i]);
  }

  /**
   * Only meaningful after nextStep; alone it would copy a stale xout.
   */
  public void nextCopy()
  {
    for(int i=0;i<N;i++) x[i] = xout[i];
    t += dt;
  }
  
  public void iterate()
  {
    nextStep();
    nextCopy();
  }

  public double getx()
  {
    return (x[0]);
  }

  public double gety()
  {
    return (x[1]);
  }

  public double getz()
  {
    return (x[2]);
  }

  public double getsigma()
  {
    return sig;
  }

  public double getr()
  {
    return r;
  }

  public double getb()
  {
    return b;
  }

  public double gett()
  {
    return t;
  }

  public double[] getout(){
    return (x);
  }

  /**
   * dxdt still holds the derivative at the state before the last iterate(), as nextCopy does not
   * refresh it.
   */
  public double getv()
  {
    return (Math.sqrt(dxdt[0]*dxdt[0]+dxdt[1]*dxdt[1]+dxdt[2]*dxdt[2]));
  }

  //////////////////////////////////////////////////////////////////
  //                           main part
  //////////////////////////////////////////////////////////////////

  public static void main(String[] args){
    double tmax = 0;

    System.err.print("TMAX ? :"); System.err.flush();
    
    String s="";
    try {
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      s=in.readLine();
    } catch (IOException e) {}

    tmax = Double.valueOf(s).doubleValue();

    double b = 8.0/3.0;
    Rotate3D rot = new Rotate3D(Math.PI/2,0,0);

    Lorenz attractor = new Lorenz(10,b,28,0.01);
    double[] x;
    
    // The state is printed before each step, so the initial point is always the first line when
    // tmax is above zero.
    while(attractor.gett()<tmax){
      x = attractor.getout();
      rot.rotate(x);
      System.out.print(rot.getx()+" "+rot.gety()+" "+rot.getz()+"\n");

      attractor.iterate();
    }
  }
  
}
