package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/*
 * Resumable subs of the vehicleonly activity that send user feedback to the
 * server for OBD, info, transponder and remote entries, and then reload the
 * matching data.
 */
public class vehicleonly extends Activity implements B4AActivity{
	/**
	 * Static, so every access through parent.mostCurrent or vehicleonly.mostCurrent reads this one
	 * field. The parent reference only qualifies the access.
	 */
	public static vehicleonly mostCurrent;
	/**
	 * This BA is shared by all instances and is used for waits, dialogs and starting activities.
	 * activityBA belongs to one instance and here serves only the progress dialog.
	 */
	public static BA processBA;
	BA activityBA;
public main _main = null;
public settingsact _settingsact = null;
public starter _starter = null;

/**
 * State machine for addPosOBD. Each call to resume runs states until one suspends on WaitFor or
 * reaches -1. Locals are fields so they survive each suspension.
 */
public static class ResumableSub_addPosOBD extends BA.ResumableSub {
public ResumableSub_addPosOBD(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _obdid) {
this.parent = parent;
this._obdid = _obdid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _obdid;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends positive feedback for an OBD entry and then reloads the OBD data

    while (true) {
        // Every case sets the next state before break or return. Before a return, state must
        // already name the resume case, so the awaited result is read there and the wait is not
        // started again.
        switch (state) {
            // The sub is finished, and any further resume call returns at once.
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 20;
// Names shorter than two characters, including the empty name, count as unregistered, and no
// dialog or request follows. A null name throws here.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),BA.ObjectToCharSequence("CORRECT!"),"Correct","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
// With a null sender this resumes on the next msgbox_result raised through processBA, and
// result[0] carries the DialogResponse code.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 6;
_result = (int) result[0];
;
if (true) break;

case 6:
this.state = 19;
// Only the Correct button gives POSITIVE. Any other response ends the sub without posting or
// reloading.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 18;
// When _oktopost is false, the user is sent to settings instead of posting (state 17).
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
// The dialog is not cancelable, so it stays up until state 15 hides it, whether or not the request
// succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
// The job has an empty name and reports to this activity's object. The "jobdone" wait below passes
// _jo as sender, so only this job's completion resumes the sub.
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// Name and value pairs: Action=posOBDFeedback, Record=_obdid, Mail=the registered user name.
// download2 encodes them into the query string.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","posOBDFeedback","Record",_obdid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 22;
return;
case 22:
this.state = 12;
_jo = (httpjob) result[0];
;
if (true) break;

case 12:
this.state = 15;
// A failed job skips parsing, but it still hides the dialog and reloads.
if (_jo._success) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
// Only the first JSON value of the reply is logged, and nothing else reads it.
anywheresoftware.b4a.keywords.Common.LogImpl("010616849",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The reload runs after both success and failure.
vehicleonly._loadobd();
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
// The sub ends after this, and it is not resumed when settings closes.
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 
/**
 * Same flow as addPosOBD, but it sends Action=posInfoFeedback with _infoid and reloads the info
 * data.
 */
public static class ResumableSub_addPosInfo extends BA.ResumableSub {
public ResumableSub_addPosInfo(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _infoid) {
this.parent = parent;
this._infoid = _infoid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _infoid;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends positive feedback for an info entry and then reloads the info data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 20;
// Names shorter than two characters count as unregistered, and a null name throws.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),BA.ObjectToCharSequence("CORRECT!"),"Correct","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 6;
_result = (int) result[0];
;
if (true) break;

case 6:
this.state = 19;
// Only the Correct button posts. Cancel ends the sub with no request.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 18;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 11;
}else {
this.state = 17;
}if (true) break;

case 11:
this.state = 12;
// The dialog is not cancelable and is hidden in state 15 on both success and failure.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","posInfoFeedback","Record",_infoid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 22;
return;
case 22:
this.state = 12;
_jo = (httpjob) result[0];
;
if (true) break;

case 12:
this.state = 15;
if (_jo._success) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("010551313",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
vehicleonly._loadinfo();
if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 
/**
 * Negative feedback for a transponder. Before any dialog it waits on _checkconnected, and with no
 * connection it only shows a toast (state 26).
 */
public static class ResumableSub_addNegTransponder extends BA.ResumableSub {
public ResumableSub_addNegTransponder(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _transid) {
this.parent = parent;
this._transid = _transid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _transid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for a transponder entry once a connection is confirmed, then reloads the transponder data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
// Names shorter than two characters count as unregistered and end the sub. A null name throws.
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// The object returned by _checkconnected is the sender. Its "complete" event carries a Boolean in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This information did not work for me"),BA.ObjectToCharSequence("FAILED!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
// Cancel leads to state 23, which shows the database-error toast without posting.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
// When _oktopost is false, settings opens and nothing is posted.
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// The pairs are Action=negTransFeedback, Record=_transid, Mail=the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negTransFeedback","Record",_transid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
if (true) break;

case 15:
this.state = 18;
// On failure the reply is not parsed, but state 18 still hides the dialog and reloads.
if (_jo._success) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jo._getstring());
anywheresoftware.b4a.keywords.Common.LogImpl("010878995",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
vehicleonly._loadtransponder();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Database Error, Feedback Failed"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 
/**
 * Same flow as addNegTransponder, but it sends Action=negFeedback with _remotesid and reloads the
 * remote data. Here Cancel (state 23) ends silently.
 */
public static class ResumableSub_addNegRemote extends BA.ResumableSub {
public ResumableSub_addNegRemote(lishi.assistand.tony.stewardgmail.com.vehicleonly parent,String _remotesid) {
this.parent = parent;
this._remotesid = _remotesid;
}
lishi.assistand.tony.stewardgmail.com.vehicleonly parent;
int _result = 0;
String _remotesid;
boolean _connected = false;
httpjob _jo = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

/////Sends negative feedback for a remote entry once a connection is confirmed, then reloads the remote data

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
;
if (true) break;

case 1:
this.state = 28;
if (parent.mostCurrent._starter._usersname.length()<2) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// This resumes on _checkconnected's "complete" event, with its Boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 29;
return;
case 29:
this.state = 6;
_connected = (Boolean) result[0];
;
if (true) break;

case 6:
this.state = 27;
if (_connected) { 
this.state = 8;
}else {
this.state = 26;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This combination of Remote and/or Software FAILED for me"),BA.ObjectToCharSequence("FAIL!"),"Failed","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),vehicleonly.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 9;
_result = (int) result[0];
;
if (true) break;

case 9:
this.state = 24;
// Only the Failed button posts. Every other response goes to the empty state 23.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
if (vehicleonly.mostCurrent._main._oktopost) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait"),anywheresoftware.b4a.keywords.Common.False);
_jo = new httpjob();
_jo._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
// The pairs are Action=negFeedback, Record=_remotesid, Mail=the user name.
_jo._download2("https://www.feedback-server.example/getRemoteInfo.php",new String[]{"Action","negFeedback","Record",_remotesid,"Mail",parent.mostCurrent._starter._usersname});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
this.state = 31;
return;
case 31:
this.state = 15;
_jo = (httpjob) result[0];
;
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
anywheresoftware.b4a.keywords.Common.LogImpl("011010067",BA.ObjectToString(_jp.NextValue()),0);
if (true) break;

case 18:
this.state = 21;
// The dialog is hidden and the reload runs whether or not the job succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
vehicleonly._loadremote();
if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(vehicleonly.processBA,vehicleonly.mostCurrent._settingsact.getObject());
 if (true) break;

case 21:
this.state = 24;
;
if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 27;
;
 if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;
            }
        }
    }
} 
}
