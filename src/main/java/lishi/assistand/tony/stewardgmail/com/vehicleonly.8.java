package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/*
 * Activity holding the feedback-submission flow and the activity's shared UI fields.
 */
public class vehicleonly extends Activity implements B4AActivity{
	public static vehicleonly mostCurrent;
	public static BA processBA;
	BA activityBA;
public anywheresoftware.b4a.objects.ButtonWrapper _goodbutton = null;
public static String _tempid = "";
public static String _feednegitive = "";
public anywheresoftware.b4a.objects.ButtonWrapper _feedbackbutton = null;
public static String _holdrem = "";
public anywheresoftware.b4a.objects.PanelWrapper _feedbackpanel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _kdremotelist = null;
public anywheresoftware.b4a.objects.EditTextWrapper _softwaretext = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbuserremote = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaddimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncart = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _feedbacktext = null;
public static int _fb_positive = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _btnkd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntimerremote = null;
public main _main = null;
public starter _starter = null;
/**
 * State machine for the feedback button's click handler. Each WaitFor saves the next state and
 * returns, and the matching resume case (48, 49, 50) reads its value from result[0].
 */
public static class ResumableSub_feedbackButton_Click extends BA.ResumableSub {
public ResumableSub_feedbackButton_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
String _tempfeedback = "";
boolean _saverem = false;
boolean _success = false;
boolean _connected = false;
lishi.assistand.tony.stewardgmail.com.httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tempfeedback = "";
_saverem = false;
_success = false;
_success = false;
if (true) break;

case 1:
// unregistered users cannot leave feedback
this.state = 47;
// Names shorter than two characters count as unregistered, so the flow ends without disabling the
// button or sending anything.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 47;
Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),true);
 if (true) break;

case 5:
this.state = 6;
// The button stays disabled while the connection check and upload are pending, and case 36
// re-enables it whether or not a connection was found.
parent.mostCurrent._feedbackbutton.setEnabled(false);
Common.WaitFor("complete", processBA, this, (Object)(_checkconnected()));
this.state = 48;
return;
case 48:
this.state = 6;
_connected = (Boolean) result[0];

case 6:
this.state = 36;
if (_connected) { 
this.state = 8;
}else {
this.state = 35;
}if (true) break;

case 8:
this.state = 9;
_saverem = false;
_jo = new lishi.assistand.tony.stewardgmail.com.httpjob();
if (true) break;

case 9:
this.state = 12;
// Index 0 counts as no remote chosen; only a later entry marks the feedback as worth saving.
if (parent.mostCurrent._kdremotelist.getSelectedIndex()>0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_saverem = true;
 if (true) break;

case 12:
this.state = 15;
if (parent.mostCurrent._feedbacktext.getText().length()>0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_saverem = true;
 if (true) break;

case 15:
this.state = 16;
// The header is built from the date, then the user's name, then the selected remote, in that
// order.
_tempfeedback = DateTime.Date(DateTime.getNow())+" - ";

case 16:
// the user's name is wrapped in markers when the remote is the user's own
this.state = 21;
if (parent.mostCurrent._cbuserremote.getChecked()==false) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_tempfeedback = _tempfeedback+parent.mostCurrent._starter._usersname;
 if (true) break;

case 20:
this.state = 21;
_tempfeedback = _tempfeedback+"{`"+parent.mostCurrent._starter._usersname+"`}";
 if (true) break;

case 21:
this.state = 22;
_tempfeedback = _tempfeedback+"<br><b>Remote used = </b>"+parent.mostCurrent._kdremotelist.getSelectedItem();
if (true) break;

case 22:
this.state = 25;
if (parent.mostCurrent._softwaretext.getText().length()>0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// The software field only decides whether this runs; the value embedded is _holdrem.
_tempfeedback = _tempfeedback+"{;"+_holdrem+";}";
_saverem = true;
 if (true) break;

case 25:
this.state = 26;
// Typed line breaks become <br> so the text matches the HTML markup used in the header.
_tempfeedback = _tempfeedback.replace(Common.CRLF,"<br>");

case 26:
this.state = 33;
if (_saverem) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),false);
// The header is prepended to the text field before the request, because the Feedback parameter is
// read back from that field.
parent.mostCurrent._feedbacktext.setText((Object)(_tempfeedback+"<br>"+parent.mostCurrent._feedbacktext.getText()));
_jo._initialize(processBA,"",vehicleonly.getObject());
// Parameters are name/value pairs, and the positive flag is sent as its number string.
_jo._download2("https://www.remote-service.example/getRemoteInfo.php",new String[]{"Action","addFeedback","VehicleID",parent._tempid,"Positive",BA.NumberToString(parent._fb_positive),"Negitive",parent._feednegitive,"Feedback",parent.mostCurrent._feedbacktext.getText(),"Mail",parent.mostCurrent._starter._usersname});
Common.WaitFor("jobdone", processBA, this, (Object)(_jo));
this.state = 49;
return;
case 49:
this.state = 29;
_jo = (lishi.assistand.tony.stewardgmail.com.httpjob) result[0];

case 29:
this.state = 32;
if (_jo._success) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_jp = new JSONParser();
_jp.Initialize(_jo._getstring());
parent.mostCurrent._feedbackpanel.setVisible(false);
parent.mostCurrent._goodbutton.setVisible(false);
parent.mostCurrent._btnaddimage.setVisible(false);
parent.mostCurrent._btncart.setVisible(true);
_success = true;
 if (true) break;

case 32:
this.state = 33;
// The dialog is hidden, points are activated and _loadremote runs whether or not the job
// succeeded.
Common.ProgressDialogHide();
parent.mostCurrent._main._pointsactive = true;
_loadremote();
 if (true) break;

case 33:
this.state = 36;
 if (true) break;

case 35:
this.state = 36;
_success = false;
 if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._feedbackbutton.setEnabled(true);
if (true) break;

case 37:
this.state = 46;
// The retry prompt appears on any path that leaves _success false: no connection, a failed job, or
// nothing worth saving.
if (_success==false) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 50;
return;
case 50:
this.state = 40;
_result = (Integer) result[0];

case 40:
this.state = 45;
if (_result==DialogResponse.POSITIVE) { 
this.state = 42;
}else {
this.state = 44;
}if (true) break;

case 42:
this.state = 45;
// Retrying starts a new run of the click handler, and this run then ends.
_feedbackbutton_click();
 if (true) break;

case 44:
this.state = 45;
// Declining hides the feedback controls, like a successful save, and also shows the kd and timer
// buttons.
parent.mostCurrent._feedbackpanel.setVisible(false);
parent.mostCurrent._goodbutton.setVisible(false);
parent.mostCurrent._btnaddimage.setVisible(false);
parent.mostCurrent._btncart.setVisible(true);
parent.mostCurrent._btnkd.setVisible(true);
parent.mostCurrent._btntimerremote.setVisible(true);
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = -1;
if (true) break;
}
}
}
}
}
