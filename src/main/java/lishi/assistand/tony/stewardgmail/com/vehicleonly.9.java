package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class vehicleonly extends Activity implements B4AActivity{
	/**
	 * Resumable subs reach the views through this static field, so after a wait they act on
	 * whichever instance is current at that moment.
	 */
	public static vehicleonly mostCurrent;
	public static BA processBA;
	BA activityBA;

/**
 * Sent as the "Positive" value by both feedback uploads.
 */
public static int _fb_positive = 0;
public anywheresoftware.b4a.objects.WebViewWrapper _weblocks = null;
public anywheresoftware.b4a.objects.ButtonWrapper _leaveinfofeedback = null;
public anywheresoftware.b4a.objects.PanelWrapper _infofeedbackpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbtnparts = null;
public anywheresoftware.b4a.objects.PanelWrapper _feedbackpnlparts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpartsfeedback = null;
public anywheresoftware.b4a.objects.PanelWrapper _feedbackpnlobd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbtnobd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _leaveobdfeedback = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserobd = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserparts = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncart = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktxtparts = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktxtobd = null;
public main _main = null;
public starter _starter = null;
/**
 * Sends the user's OBD feedback for the current vehicle after checking registration and
 * connectivity, and offers a retry when the upload does not succeed.
 */
public static class ResumableSub_feedbackBtnOBD_Click extends BA.ResumableSub {
public ResumableSub_feedbackBtnOBD_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
boolean _success = false;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

// Each Wait For suspends the sub; the result arrives in a later call through the resume states.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State -1 marks the sub finished, so any later resume returns at once. Each case sets the
    // next state before it breaks, which is how a return after WaitFor continues at the stored
    // state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_success = false;
if (true) break;

case 1:
this.state = 32;
// A name shorter than two characters ends the sub at state 32 with only a toast. Nothing is sent
// and no retry is offered.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 6;
// The button stays disabled while the connection check and upload are pending. State 21 enables it
// again on both the connected and the unconnected path; the short-name path never disables it.
parent.mostCurrent._feedbackbtnobd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkconnected());
this.state = 33;
return;
case 33:
this.state = 6;
// result[0] holds the Boolean raised with the "complete" event of _checkconnected.
_connected = (Boolean) result[0];
if (true) break;

case 6:
this.state = 21;
if (_connected) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),anywheresoftware.b4a.keywords.Common.False);
// These edits write into the text box itself, so a retry that runs the click again appends another
// "<br>" and name to the text already there.
parent.mostCurrent._feedbacktxtobd.setText((Object)(parent.mostCurrent._feedbacktxtobd.getText()+"<br>"));
 if (true) break;

case 9:
this.state = 14;
if (parent.mostCurrent._cbuserobd.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._feedbacktxtobd.setText((Object)(parent.mostCurrent._feedbacktxtobd.getText()+parent.mostCurrent._starter._usersname));
 if (true) break;

case 13:
this.state = 14;
// A checked box wraps the name in {` and `}; an unchecked one appends it bare.
parent.mostCurrent._feedbacktxtobd.setText((Object)(parent.mostCurrent._feedbacktxtobd.getText()+"{`"+parent.mostCurrent._starter._usersname+"`}"));
 if (true) break;

case 14:
this.state = 15;
// Newlines become "<br>" only after the separator and name are appended, so the whole text is sent
// without raw line breaks. For example, "Good\nfit" with name "ann@x" and the box checked is sent
// as "Good<br>fit<br>{`ann@x`}".
parent.mostCurrent._feedbacktxtobd.setText((Object)(parent.mostCurrent._feedbacktxtobd.getText().replace("\n","<br>")));
_jo = new httpjob();
_jo._initialize(processBA,"",lishi.assistand.tony.stewardgmail.com.vehicleonly.getObject());
// Parameters go as alternating name and value entries, so each name must stay next to its value.
// "Positive" carries the static _fb_positive and "Negitive" is always 0.
_jo._download2("https://www.feedback-host.example/getRemoteInfo.php",new String[]{"Action","addOBDFeedback","VehicleID",parent.mostCurrent._starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(_fb_positive),"Negitive",BA.NumberToString((int) (0)),"Feedback",parent.mostCurrent._feedbacktxtobd.getText(),"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jo);
this.state = 34;
return;
case 34:
this.state = 15;
_jo = (httpjob) result[0];
if (true) break;

case 15:
this.state = 18;
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
_success = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._feedbackpnlobd.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Here points are made active only after a successful upload.
parent.mostCurrent._main._pointsactive = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 21;
// This runs whether or not the job succeeded, so the dialog is hidden and _loadobd runs on both
// outcomes.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_loadobd();
 if (true) break;

case 20:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._feedbackbtnobd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 31;
// The retry prompt appears both when there is no connection and when the job failed, titled "No
// Internet" either way.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 25;
// The answer is an int compared with DialogResponse.POSITIVE; any other answer goes to state 29.
_result = (Integer) result[0];
if (true) break;

case 25:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
// Yes starts the click handler again from the top, with a fresh connection check, while this sub
// runs on to its end.
_feedbackbtnobd_click();
 if (true) break;

case 29:
this.state = 30;
// No closes the feedback panel and brings back the button that opens it.
parent.mostCurrent._feedbackpnlobd.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._leaveobdfeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
 if (true) break;
}
}
}
}
/**
 * Same flow as the OBD handler, but for parts feedback, using the "addPartsFeedback" action and
 * the parts panel and text box.
 */
public static class ResumableSub_feedbackBtnParts_Click extends BA.ResumableSub {
public ResumableSub_feedbackBtnParts_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
boolean _success = false;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

// Each Wait For suspends the sub; the result arrives in a later call through the resume states.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_success = false;
if (true) break;

case 1:
this.state = 32;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._feedbackbtnparts.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkconnected());
this.state = 33;
return;
case 33:
this.state = 6;
_connected = (Boolean) result[0];
if (true) break;

case 6:
this.state = 21;
if (_connected) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._feedbacktxtparts.setText((Object)(parent.mostCurrent._feedbacktxtparts.getText()+"<br>"));
 if (true) break;

case 9:
this.state = 14;
if (parent.mostCurrent._cbuserparts.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._feedbacktxtparts.setText((Object)(parent.mostCurrent._feedbacktxtparts.getText()+parent.mostCurrent._starter._usersname));
 if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._feedbacktxtparts.setText((Object)(parent.mostCurrent._feedbacktxtparts.getText()+"{`"+parent.mostCurrent._starter._usersname+"`}"));
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._feedbacktxtparts.setText((Object)(parent.mostCurrent._feedbacktxtparts.getText().replace("\n","<br>")));
_jo = new httpjob();
_jo._initialize(processBA,"",lishi.assistand.tony.stewardgmail.com.vehicleonly.getObject());
_jo._download2("https://www.feedback-host.example/getRemoteInfo.php",new String[]{"Action","addPartsFeedback","VehicleID",parent.mostCurrent._starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(_fb_positive),"Negitive",BA.NumberToString((int) (0)),"Feedback",parent.mostCurrent._feedbacktxtparts.getText(),"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jo);
this.state = 34;
return;
case 34:
this.state = 15;
_jo = (httpjob) result[0];
if (true) break;

case 15:
this.state = 18;
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
_success = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._feedbackpnlparts.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnpartsfeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._weblocks.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Unlike the OBD handler, points are made active after any finished job, successful or not.
parent.mostCurrent._main._pointsactive = anywheresoftware.b4a.keywords.Common.True;
_loadparts();
 if (true) break;

case 20:
this.state = 21;
_success = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._feedbackbtnparts.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 22:
this.state = 31;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 25;
_result = (Integer) result[0];
if (true) break;

case 25:
this.state = 30;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
_infofbdone_click();
 if (true) break;

case 29:
this.state = 30;
parent.mostCurrent._infofeedbackpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._leaveinfofeedback.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btncart.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._btnaddimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
 if (true) break;
}
}
}
}
}
