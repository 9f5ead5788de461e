package renbedor.de.downjumper.click;

import android.graphics.PointF;

/**
 * Tracks the state of one finger, keyed by its pointer id.
 */
public class TouchPoint {
    public boolean disable;//wenn schon ein anderer Finger diese Funktion hat oder es nicht passt
    public long timeStamp;//Alter des letzten Touch Events
    public PointF pointF;
    public PointF firstPointF;//Position zu der Zeit als der Finger das Display berührte
    public int id;//ID des Touch Events
    public TouchPoint(int id){
        disable = false;
        this.id = id;
        timeStamp = 0;
        pointF = new PointF();
        firstPointF = new PointF();
    }
}
