package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.maskededittext.MaskedEditTextWrapper;

public class vehicleonly extends Activity implements B4AActivity{
	public static vehicleonly mostCurrent;
	public static BA processBA;
	public static int _fb_positive = 0;
	BA activityBA;
	public ButtonWrapper _leaveinfofeedback = null;
	public ButtonWrapper _infofbdone = null;
	public PanelWrapper _infofeedbackpanel = null;
	public CompoundButtonWrapper.CheckBoxWrapper _boota = null;
	public CompoundButtonWrapper.CheckBoxWrapper _bootc = null;
	public EditTextWrapper _bootreleasetxt = null;
	public CompoundButtonWrapper.CheckBoxWrapper _deadlocking = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontlha = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontlhc = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontrha = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontrhc = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbuseropening = null;
	public ButtonWrapper _btnaddimage = null;
	public ButtonWrapper _btncart = null;
	public MaskedEditTextWrapper _infofeedbacktext = null;
	public ButtonWrapper _btnvin = null;
	public ButtonWrapper _btntimerinfo = null;
	public main _main = null;
	public starter _starter = null;

// Builds the lock-information feedback from the form and posts it to the remote server.
public static class ResumableSub_InfoFBDone_Click extends BA.ResumableSub {
public ResumableSub_InfoFBDone_Click(lishi.assistand.tony.stewardgmail.com.vehicleonly parent) {
this.parent = parent;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
boolean _success = false;
boolean _connected = false;
String _tempfeedback = "";
boolean _savefb = false;
httpjob _jo = null;
JSONParser _jp = null;
int _result = 0;

/**
 * Ampersand is replaced first so the entities added by the later replacements are not escaped
 * again; for example "a<b & c" becomes "a&lt;b &amp; c".
 */
private static String _htmltext(String s) {
return s.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&#39;");
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work; a case that calls WaitFor returns, and
    // the next resume call continues at the state it set. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
                return;

case 0:
this.state = 1;
_success = Common.False;
_success = Common.False;
break;

case 1:
this.state = 115;
// A user name shorter than two characters is treated as unregistered; this path skips to the end
// without disabling the done button.
if (starter._usersname.length()<2) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 115;
Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),Common.True);
break;

case 5:
this.state = 6;
// Disabled while the check and upload run so a second tap cannot start another submission; case
// 104 re-enables it on every path that reaches here.
vehicleonly.mostCurrent._infofbdone.setEnabled(Common.False);
// Wait for the connectivity check to complete
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 116;
return;

case 116:
this.state = 6;
// The first result value of the "complete" event is the connected flag.
_connected = (Boolean) result[0];
break;

case 6:
this.state = 104;
if (_connected==Common.True) {
this.state = 8;
}else {
// Not connected leaves _success false, which leads to the retry dialog.
this.state = 103;
}
break;

case 8:
this.state = 9;
_tempfeedback = "";
_savefb = Common.False;
_savefb = Common.False;
_jo = new httpjob();
// The text starts with the current date and " - ", for example "01/31/2024 - ", in the device's
// date format.
_tempfeedback = DateTime.Date(DateTime.getNow())+" - ";
break;

case 9:
this.state = 14;
if (vehicleonly.mostCurrent._cbuseropening.getChecked()==Common.False) {
this.state = 11;
}else {
this.state = 13;
}
break;

case 11:
this.state = 14;
_tempfeedback = _tempfeedback+_htmltext(starter._usersname)+"<br>";
break;

case 13:
this.state = 14;
// When the checkbox is ticked, the escaped name is wrapped in {` and `} markers instead of sent
// plain.
_tempfeedback = _tempfeedback+"{`"+_htmltext(starter._usersname)+"`}<br>";
break;

case 14:
this.state = 19;
// Any ticked box sets _savefb, which decides both the <ul> wrapper and the blank lines before the
// free text.
if (vehicleonly.mostCurrent._deadlocking.getChecked()==Common.True) {
this.state = 16;
}
break;

case 16:
this.state = 19;
_savefb = Common.True;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
if (vehicleonly.mostCurrent._frontlha.getChecked()==Common.True) {
this.state = 22;
}
break;

case 22:
this.state = 25;
_savefb = Common.True;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 31;
if (vehicleonly.mostCurrent._frontlhc.getChecked()==Common.True) {
this.state = 28;
}
break;

case 28:
this.state = 31;
_savefb = Common.True;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 37;
if (vehicleonly.mostCurrent._frontrha.getChecked()==Common.True) {
this.state = 34;
}
break;

case 34:
this.state = 37;
_savefb = Common.True;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 43;
if (vehicleonly.mostCurrent._frontrhc.getChecked()==Common.True) {
this.state = 40;
}
break;

case 40:
this.state = 43;
_savefb = Common.True;
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 49;
if (vehicleonly.mostCurrent._boota.getChecked()==Common.True) {
this.state = 46;
}
break;

case 46:
this.state = 49;
_savefb = Common.True;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 55;
if (vehicleonly.mostCurrent._bootc.getChecked()==Common.True) {
this.state = 52;
}
break;

case 52:
this.state = 55;
_savefb = Common.True;
break;

case 55:
this.state = 56;
break;

case 56:
this.state = 59;
if (_savefb==Common.True) {
this.state = 58;
}
break;

case 58:
this.state = 59;
_tempfeedback = _tempfeedback+"<ul>";
break;

case 59:
this.state = 62;
if (vehicleonly.mostCurrent._deadlocking.getChecked()==Common.True) {
this.state = 61;
}
break;

case 61:
this.state = 62;
_tempfeedback = _tempfeedback+"<li>This vehicle has deadlocking.</li>";
break;

case 62:
this.state = 65;
if (vehicleonly.mostCurrent._frontlha.getChecked()==Common.True) {
this.state = 64;
}
break;

case 64:
this.state = 65;
_tempfeedback = _tempfeedback+"<li>Front LH door unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 65:
this.state = 68;
if (vehicleonly.mostCurrent._frontlhc.getChecked()==Common.True) {
this.state = 67;
}
break;

case 67:
this.state = 68;
_tempfeedback = _tempfeedback+"<li>Front LH door unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 68:
this.state = 71;
if (vehicleonly.mostCurrent._frontrha.getChecked()==Common.True) {
this.state = 70;
}
break;

case 70:
this.state = 71;
_tempfeedback = _tempfeedback+"<li>Front RH door unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 71:
this.state = 74;
if (vehicleonly.mostCurrent._frontrhc.getChecked()==Common.True) {
this.state = 73;
}
break;

case 73:
this.state = 74;
_tempfeedback = _tempfeedback+"<li>Front RH door unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 74:
this.state = 77;
if (vehicleonly.mostCurrent._boota.getChecked()==Common.True) {
this.state = 76;
}
break;

case 76:
this.state = 77;
_tempfeedback = _tempfeedback+"<li>Boot unlocks AntiClocwise {^rotate_ccw.png,50^}</li>";
break;

case 77:
this.state = 80;
if (vehicleonly.mostCurrent._bootc.getChecked()==Common.True) {
this.state = 79;
}
break;

case 79:
this.state = 80;
_tempfeedback = _tempfeedback+"<li>Boot unlocks Clocwise {^rotate_cw.png,50^}</li>";
break;

case 80:
this.state = 83;
if (_savefb==Common.True) {
this.state = 82;
}
break;

case 82:
this.state = 83;
_tempfeedback = _tempfeedback+"</ul>";
break;

case 83:
this.state = 86;
// A single character is ignored; at least two are needed for the boot release line.
if (vehicleonly.mostCurrent._bootreleasetxt.getText().length()>1) {
this.state = 85;
}
break;

case 85:
this.state = 86;
_tempfeedback = _tempfeedback+"Boot Release - "+_htmltext(vehicleonly.mostCurrent._bootreleasetxt.getText());
break;

case 86:
this.state = 93;
if (vehicleonly.mostCurrent._infofeedbacktext.getText().length()>0) {
this.state = 88;
}
break;

case 88:
this.state = 89;
break;

case 89:
this.state = 92;
if (_savefb==Common.True) {
this.state = 91;
}
break;

case 91:
this.state = 92;
_tempfeedback = _tempfeedback+"<br><br>";
break;

case 92:
this.state = 93;
_tempfeedback = _tempfeedback+_htmltext(vehicleonly.mostCurrent._infofeedbacktext.getText());
// Free text alone is enough to send feedback even with no box ticked. The boot release line is
// only sent if a box is ticked or free text is present.
_savefb = Common.True;
break;

case 93:
this.state = 94;
// Runs after escaping, so these <br> tags are kept while typed angle brackets stay escaped.
_tempfeedback = _tempfeedback.replace("\n","<br>");
break;

case 94:
this.state = 101;
if (_savefb==Common.True) {
this.state = 96;
}
break;

case 96:
this.state = 97;
Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please Wait..."),Common.False);
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Positive comes from _fb_positive and the negative count is always sent as 0.
_jo._download2("https://www.remote-info.example/getRemoteInfo.php",new String[]{"Action","addInfoFeedback","VehicleID",starter._cursvehicles.GetString("VehicleID"),"Positive",BA.NumberToString(vehicleonly._fb_positive),"Negitive",BA.NumberToString(0),"Feedback",_tempfeedback,"Mail",starter._usersname});
Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 117;
return;

case 117:
this.state = 97;
// The finished job comes back as the first result value and replaces _jo.
_jo = (httpjob) result[0];
break;

case 97:
this.state = 100;
// Success depends only on the job's success flag. On failure the panel stays open.
if (_jo._success==Common.True) {
this.state = 99;
}
break;

case 99:
this.state = 100;
_jp = new JSONParser();
_jp.Initialize(_jo._getstring());
_success = Common.True;
vehicleonly.mostCurrent._infofeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leaveinfofeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
break;

case 100:
this.state = 101;
// These run whether or not the upload succeeded.
Common.ProgressDialogHide();
main._pointsactive = Common.True;
vehicleonly._loadinfo();
break;

case 101:
this.state = 104;
break;

case 103:
this.state = 104;
_success = Common.False;
break;

case 104:
this.state = 105;
vehicleonly.mostCurrent._infofbdone.setEnabled(Common.True);
break;

case 105:
this.state = 114;
// _success is also false when connected but nothing was ticked or typed, so the "No Internet"
// retry dialog appears in that case too.
if (_success==Common.False) {
this.state = 107;
}
break;

case 107:
this.state = 108;
Common.Msgbox2Async(BA.ObjectToCharSequence("Retry?"),BA.ObjectToCharSequence("No Internet"),"Yes","","No",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),vehicleonly.processBA,Common.False);
Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 118;
return;

case 118:
this.state = 108;
// The first result value is the dialog response code.
_result = (Integer) result[0];
break;

case 108:
this.state = 113;
if (_result==DialogResponse.POSITIVE) {
this.state = 110;
}else {
this.state = 112;
}
break;

case 110:
this.state = 113;
// Retrying starts a new submission from the beginning, including the registration and connectivity
// checks.
vehicleonly._infofbdone_click();
break;

case 112:
this.state = 113;
// Declining closes the feedback panel and restores the vehicle buttons.
vehicleonly.mostCurrent._infofeedbackpanel.setVisible(Common.False);
vehicleonly.mostCurrent._leaveinfofeedback.setVisible(Common.True);
vehicleonly.mostCurrent._btnaddimage.setVisible(Common.False);
vehicleonly.mostCurrent._btncart.setVisible(Common.True);
vehicleonly.mostCurrent._btnvin.setVisible(Common.True);
vehicleonly.mostCurrent._btntimerinfo.setVisible(Common.True);
break;

case 113:
this.state = 114;
break;

case 114:
this.state = 115;
break;

case 115:
this.state = -1;
break;

default:
break;
            }
        }
}
}
}
