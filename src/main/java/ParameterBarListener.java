/*
 * Turns scrollbar moves into new view settings for the canvas. Each event clears the offscreen
 * image, recomputes the angle or zoom from the bar's value, passes it to the canvas, redraws the
 * axes when they are on, and repaints, all while holding the canvas monitor the drawing thread
 * also takes. The trajectory drawn so far is erased, and drawing resumes from the current point in
 * the new view.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

///////////////////////////////////////////////////////////////
//                    Parameter Bars listener
///////////////////////////////////////////////////////////////

class ParameterBarListener implements AdjustmentListener {
  LorenzMain lor;
  int BarID;

  public ParameterBarListener(LorenzMain obj, int id){
    lor = obj; BarID = id;
  }
  
  public void adjustmentValueChanged (AdjustmentEvent e)  {
    // The drawing thread also draws into goff and turns rot, so the canvas is held meanwhile.
    synchronized(lor.pc3){
      if(BarID==0){ // for theta
        lor.pc3.clear();
        // The range is reversed: value 0 gives 180, 1000 gives 0, and 556 gives -180*0.556+180 =
        // 79.92.
        lor.theta = (LorenzMain.thmin-LorenzMain.thmax)*(lor.bar0.getValue ()-LorenzMain.bar0min)/
          (LorenzMain.bar0max-LorenzMain.bar0min)+LorenzMain.thmax;
        lor.pc3.setTheta(lor.theta);
        if(lor.pc3.axisOn) lor.pc3.drawAllAxis();
        lor.pc3.repaint();
      } else if(BarID==1){ // for phi
        lor.pc3.clear();
        lor.phi = (LorenzMain.phimin-LorenzMain.phimax)*(lor.bar1.getValue ()-LorenzMain.bar1min)/
          (LorenzMain.bar1max-LorenzMain.bar1min)+LorenzMain.phimax;
        lor.pc3.setPhi(lor.phi);
        if(lor.pc3.axisOn) lor.pc3.drawAllAxis();
        lor.pc3.repaint();
      } else if(BarID==2){ //for psi
        lor.pc3.clear();
        lor.psi = (LorenzMain.psimin-LorenzMain.psimax)*(lor.bar2.getValue ()-LorenzMain.bar2min)/
          (LorenzMain.bar2max-LorenzMain.bar2min)+LorenzMain.psimax;
        lor.pc3.setPsi(lor.psi);
        if(lor.pc3.axisOn) lor.pc3.drawAllAxis();
        lor.pc3.repaint();
      } else if(BarID==3){ //for view
        lor.pc3.clear();
        // Value 510 gives -1.0*0.51+1.01 = 0.5.
        lor.view = (LorenzMain.viewmin-LorenzMain.viewmax)*(lor.bar3.getValue ()-LorenzMain.bar3min)/
          (LorenzMain.bar3max-LorenzMain.bar3min)+LorenzMain.viewmax;
        // Scaling the base window kept in LorenzMain, not the canvas's current one, keeps zoom
        // steps from compounding.
        lor.pc3.xmin = lor.xmin*lor.view;
        lor.pc3.xmax = lor.xmax*lor.view;
        lor.pc3.ymin = lor.ymin*lor.view;
        lor.pc3.ymax = lor.ymax*lor.view;
        if(lor.pc3.axisOn) lor.pc3.drawAllAxis();
        lor.pc3.repaint();
      }
    }
  }
}
