/*
 * Checks Lorenz against numbers worked out inside the test. One call to iterate must equal a
 * classic fourth-order Runge–Kutta step of the Lorenz equations, and the console main, fed a line
 * on System.in, must print the rotated trajectory. runMain swaps the standard streams and restores
 * them in finally, so a failing main still leaves later tests with the real streams.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LorenzTest {

  // Runs Lorenz.main with the given input typed at its prompt and returns what it prints.
  static String runMain(String input) {
    InputStream in = System.in;
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(buf, true));
    System.setErr(new PrintStream(new ByteArrayOutputStream()));
    try {
      Lorenz.main(new String[0]);
    } finally {
      System.setIn(in); System.setOut(out); System.setErr(err);
    }
    return buf.toString();
  }

  @Test
  void consolePrintsRotatedTrajectory() {
    String[] lines = runMain("5\n").split("\n");
    // Input 5 must give 500 lines, with a tolerance of one.
    assertEquals(500, lines.length, 1);
    // Rotate3D(PI/2,0,0) turns (x,y,z) into (-z,y,x); the second line shows that rotating the
    // state did not change it.
    Lorenz ref = new Lorenz(10, 8.0/3.0, 28, 0.01);
    for (int i = 0; i < 2; i++) {
      String[] p = lines[i].split(" ");
      assertEquals(-ref.getz(), Double.parseDouble(p[0]), 1e-12);
      assertEquals(ref.gety(), Double.parseDouble(p[1]), 1e-12);
      assertEquals(ref.getx(), Double.parseDouble(p[2]), 1e-12);
      ref.iterate();
    }
  }

  @Test
  void consoleEndsOnNonNumber() {
    // The exception escapes runMain only after the standard streams are restored.
    assertThrows(NumberFormatException.class, () -> runMain("abc\n"));
  }

  static double[] lorenz(double[] x, double sig, double b, double r) {
    return new double[] {sig*(x[1]-x[0]), r*x[0]-x[1]-x[0]*x[2], x[0]*x[1]-b*x[2]};
  }

  static double[] plus(double[] x, double h, double[] k) {
    return new double[] {x[0]+h*k[0], x[1]+h*k[1], x[2]+h*k[2]};
  }

  @Test
  void iterateTakesOneRk4Step() {
    double sig = 10, b = 8.0/3.0, r = 28, h = 0.01;
    // A new Lorenz is given no starting point, so it must begin at (0,1,10) for this comparison to
    // hold.
    double[] x = {0, 1, 10};
    double[] k1 = lorenz(x, sig, b, r);
    double[] k2 = lorenz(plus(x, h/2, k1), sig, b, r);
    double[] k3 = lorenz(plus(x, h/2, k2), sig, b, r);
    double[] k4 = lorenz(plus(x, h, k3), sig, b, r);
    Lorenz l = new Lorenz(sig, b, r, h);
    l.iterate();
    double[] got = {l.getx(), l.gety(), l.getz()};
    for (int i = 0; i < 3; i++) {
      assertEquals(x[i] + h/6*(k1[i] + 2*k2[i] + 2*k3[i] + k4[i]), got[i], 1e-12);
    }
    // gett must advance by exactly h per step.
    assertEquals(h, l.gett(), 1e-15);
  }
}
