import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

///////////////////////////////////////////////////////////////
//                        Button listener
///////////////////////////////////////////////////////////////

class LorenzButtonListener implements ActionListener {
  LorenzMain lor;
  int ButtonID;
     
  public LorenzButtonListener(LorenzMain obj, int id){
    lor = obj; ButtonID = id;
  }
  
  /**
   * ID 0 toggles the axes and ID 1 clears the canvas.
   */
  public void actionPerformed(ActionEvent event)	{
    // The drawing thread also draws into goff and turns rot, so the canvas is held meanwhile.
    synchronized(lor.pc3){
      if(ButtonID==0){  // ON/OFF 
        if(lor.pc3.axisOn){
          // Redrawing the axes in the background colour erases them, along with any trajectory
          // pixels under them.
          lor.pc3.drawAllAxis(lor.pc3.bgcolor);
          lor.pc3.repaint();
          lor.pc3.axisOn = false;
        } else {
          lor.pc3.drawAllAxis();
          lor.pc3.repaint();
          lor.pc3.axisOn = true;
        }
      } else if(ButtonID==1){
        lor.pc3.clear();
        // Clearing also wipes the axes, so they are redrawn if they are on.
        if(lor.pc3.axisOn) lor.pc3.drawAllAxis();
        lor.pc3.repaint();
      }
    }
  }
}
