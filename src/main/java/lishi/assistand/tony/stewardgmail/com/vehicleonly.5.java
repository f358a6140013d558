package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class vehicleonly extends Activity implements B4AActivity{
	public static vehicleonly mostCurrent;
    public static BA processBA;
    BA activityBA;

public anywheresoftware.b4a.objects.WebViewWrapper _weblocks = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webremote = null;
public static String _tempid = "";
public static String _remoteid = "";
public main _main = null;
public starter _starter = null;
public routines _routines = null;

  // Loads the remote feedback for the current vehicle into WebRemote.
  public static class ResumableSub_loadRemote extends BA.ResumableSub {
public ResumableSub_loadRemote(vehicleonly parent) {
this.parent = parent;
}
vehicleonly parent;
int limit27;
int step27;
String _feedbacktxt = "";
boolean _connected = false;
String _mycolour = "";
httpjob _j = null;
String _res = "";
String _hold = "";
int _pos = 0;
int _neg = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listoffeedback = null;
int _colourloop = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _retcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_feedbacktxt = "";
continue;

case 1:
this.state = 42;
if (starter._manager.GetBoolean("UseOLData")) {
this.state = 3;
continue;
}
this.state = 41;
continue;

case 3:
this.state = 4;
vehicleonly.mostCurrent._webremote.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
// resumes in state 43 with the connection result
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 43;
break;

case 4:
this.state = 39;
if (_connected) {
this.state = 6;
continue;
}
this.state = 38;
continue;

case 6:
this.state = 7;
_mycolour = "";
_j = new httpjob();
_j._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
_j._download2("https://www.vehicle-feedback.example/getRemoteInfo.php",new String[]{"Action","getFeedback","VehicleID",vehicleonly._tempid});
// resumes in state 44 when the job is done
Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
this.state = 44;
break;

case 7:
this.state = 36;
if (_j._success) {
this.state = 9;
continue;
}
this.state = 35;
continue;

case 9:
this.state = 10;
_res = "";
_hold = "";
_pos = 0;
_neg = 0;
_pos = 0;
_neg = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getstring();
Common.LogImpl("012386325",_res,Colors.Blue);
_parser.Initialize(_res);
_listoffeedback = new anywheresoftware.b4a.objects.collections.List();
_listoffeedback = _parser.NextArray();
Common.LogImpl("012386329","List size - "+BA.NumberToString(_listoffeedback.getSize()),0);
_colourloop = 0;
_colourloop = 1;
_feedbacktxt = "<h2>User Feedback ("+BA.NumberToString(_listoffeedback.getSize())+")</h2>";
continue;

case 10:
this.state = 33;
if (_listoffeedback.getSize()>0) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
continue;

case 13:
// for i = 0 to size - 1
this.state = 32;
step27 = 1;
limit27 = _listoffeedback.getSize()-1;
_i = 0;
this.state = 45;
continue;

case 15:
this.state = 16;
_retcode = new anywheresoftware.b4a.objects.collections.Map();
continue;

case 16:
this.state = 21;
if (_colourloop==1) {
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_mycolour = "lavender";
_colourloop = 2;
continue;

case 20:
this.state = 21;
_colourloop = 1;
_mycolour = "lightcyan";
continue;

case 21:
this.state = 22;
_retcode.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listoffeedback.Get(_i)));
_pos = (int) (_pos+BA.ObjectToNumber(_retcode.Get("Positive")));
Common.LogImpl("012386347","Pos - "+BA.ObjectToString(_retcode.Get("Positive")),0);
_neg = (int) (_neg+BA.ObjectToNumber(_retcode.Get("Negitive")));
Common.LogImpl("012386349","neg - "+BA.ObjectToString(_retcode.Get("Negitive")),0);
_hold = BA.ObjectToString(_retcode.Get("Feedback"));
Common.LogImpl("012386351","length "+BA.NumberToString(_hold.length()),0);
continue;

case 22:
this.state = 31;
if (_hold.length()>1) {
this.state = 24;
}
continue;

case 24:
this.state = 25;
_hold = "<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2' bgcolor='"+_mycolour+"'><tbody>";
_hold = _hold+"<tr>";
_hold = _hold+"<td colspan='2' rowspan='1' style='vertical-align: top;'>";
continue;

case 25:
this.state = 30;
if (BA.ObjectToNumber(_retcode.Get("Positive"))<BA.ObjectToNumber(_retcode.Get("Negitive"))) {
this.state = 27;
continue;
}
this.state = 29;
continue;

case 27:
this.state = 30;
_hold = _hold+"<span style='color: red;'>"+BA.ObjectToString(_retcode.Get("Feedback"))+"</span>";
continue;

case 29:
this.state = 30;
_hold = _hold+"<span style='color: blue;'>"+BA.ObjectToString(_retcode.Get("Feedback"))+"</span>";
continue;

case 30:
this.state = 31;
_hold = _hold+"</td></tr>";
_hold = _hold+"<tr>";
_hold = _hold+"<td style='vertical-align: top;text-align: center;'>";
_hold = _hold+BA.ObjectToString(_retcode.Get("Positive"))+"<br><a href='http://remote_a.com/"+BA.ObjectToString(_retcode.Get("FeedbackID"))+"'>{^thumbup.gif,35^}</a>";
_hold = _hold+"</td>";
_hold = _hold+"<td style='vertical-align: top;text-align: center;'>";
_hold = _hold+BA.ObjectToString(_retcode.Get("Negitive"))+"<br><a href='http://remote_d.com/"+BA.ObjectToString(_retcode.Get("FeedbackID"))+"'>{^thumbdown.gif,35^}</a>";
_hold = _hold+"</td>";
_hold = _hold+"</tr>";
_hold = _hold+"</tbody></table>";
_feedbacktxt = _feedbacktxt+_hold+"<br>";
continue;

case 31:
this.state = 46;
Common.LogImpl("012386397","feed - "+_hold,0);
continue;

case 32:
this.state = 33;
continue;

case 33:
this.state = 36;
continue;

case 35:
this.state = 36;
_feedbacktxt = "<h2>User Feedback Unavailable at this time</h2>";
continue;

case 36:
this.state = 39;
continue;

case 38:
this.state = 39;
_feedbacktxt = "<h2>User Feedback Unavailable No internet</h2>";
continue;

case 39:
this.state = 42;
continue;

case 41:
this.state = 42;
_feedbacktxt = "<hr><h2>User Feedback Unavailable</h2><br>Go to Lara Settings to enable Internet data useage";
continue;

case 42:
this.state = -1;
vehicleonly.mostCurrent._webremote.LoadHtml(routines._createnotes(vehicleonly.mostCurrent.activityBA,vehicleonly._remoteid)+routines._createnotes(vehicleonly.mostCurrent.activityBA,_feedbacktxt)+main._footer);
continue;

case 43:
this.state = 4;
_connected = (Boolean) result[0];
continue;

case 44:
this.state = 7;
_j = (httpjob) result[0];
continue;

case 45:
// loop test
this.state = 32;
if ((step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27)) this.state = 15;
continue;

case 46:
this.state = 45;
_i = _i + 0 + step27;
continue;

default:
continue;
            }
            return;
        }
    }
}

  // Loads the locks notes and the parts feedback for the current vehicle into WebLocks.
  public static class ResumableSub_loadParts extends BA.ResumableSub {
public ResumableSub_loadParts(vehicleonly parent) {
this.parent = parent;
}
vehicleonly parent;
int limit29;
int step29;
String _note = "";
String _partsdata = "";
boolean _connected = false;
httpjob _j = null;
String _res = "";
int _pos = 0;
int _neg = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listoffeedback = null;
int _colourloop = 0;
String _mycolour = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _retcode = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
_note = "";
_partsdata = "";
_partsdata = "";
continue;

case 1:
this.state = 32;
if (starter._manager.GetBoolean("UseOLData")) {
this.state = 3;
continue;
}
this.state = 31;
continue;

case 3:
this.state = 4;
vehicleonly.mostCurrent._weblocks.LoadHtml("<h2>Checking for Feedback</h2><br>Please wait....");
// resumes in state 33 with the connection result
Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
this.state = 33;
break;

case 4:
this.state = 29;
if (_connected) {
this.state = 6;
continue;
}
this.state = 28;
continue;

case 6:
this.state = 7;
_j = new httpjob();
_j._initialize(vehicleonly.processBA,"",vehicleonly.getObject());
_j._download2("https://www.vehicle-feedback.example/getRemoteInfo.php",new String[]{"Action","getPartsFeedback","VehicleID",starter._cursvehicles.GetString("VehicleID")});
// resumes in state 34 when the job is done
Common.WaitFor("jobdone", vehicleonly.processBA, this, _j);
this.state = 34;
break;

case 7:
this.state = 26;
if (_j._success) {
this.state = 9;
continue;
}
this.state = 25;
continue;

case 9:
this.state = 10;
_res = "";
_pos = 0;
_neg = 0;
_pos = 0;
_neg = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = _j._getstring();
Common.LogImpl("012189717",_res,Colors.Blue);
_parser.Initialize(_res);
_listoffeedback = new anywheresoftware.b4a.objects.collections.List();
_listoffeedback = _parser.NextArray();
Common.LogImpl("012189721","List size - "+BA.NumberToString(_listoffeedback.getSize()),0);
_partsdata = "<br><h2>User Feedback ("+BA.NumberToString(_listoffeedback.getSize())+")</h2>";
_colourloop = 0;
_mycolour = "";
_colourloop = 1;
continue;

case 10:
this.state = 23;
if (_listoffeedback.getSize()>0) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
continue;

case 13:
// for i = 0 to size - 1
this.state = 22;
step29 = 1;
limit29 = _listoffeedback.getSize()-1;
_i = 0;
this.state = 35;
continue;

case 15:
this.state = 16;
_retcode = new anywheresoftware.b4a.objects.collections.Map();
_retcode.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listoffeedback.Get(_i)));
_pos = (int) BA.ObjectToNumber(_retcode.Get("Positive"));
Common.LogImpl("012189731","Pos - "+BA.ObjectToString(_retcode.Get("Positive")),0);
_neg = (int) BA.ObjectToNumber(_retcode.Get("Negitive"));
Common.LogImpl("012189733","neg - "+BA.ObjectToString(_retcode.Get("Negitive")),0);
continue;

case 16:
this.state = 21;
if (_colourloop==1) {
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_mycolour = "lavender";
_colourloop = 2;
continue;

case 20:
this.state = 21;
_colourloop = 1;
_mycolour = "lightcyan";
continue;

case 21:
this.state = 36;
_partsdata = _partsdata+"<table style='text-align: left; width: 100%;' border='1' cellpadding='2' cellspacing='2'>";
_partsdata = _partsdata+"<tbody>";
_partsdata = _partsdata+"<tr>";
_partsdata = _partsdata+"<td bgcolor='"+_mycolour+"'>";
_partsdata = _partsdata+routines._createnotes(vehicleonly.mostCurrent.activityBA,BA.ObjectToString(_retcode.Get("Feedback")))+"<br>";
_partsdata = _partsdata+"<table style='text-align: left; width: 100%;' border='0' cellpadding='2' cellspacing='2'>";
_partsdata = _partsdata+"<tbody>";
_partsdata = _partsdata+"<tr>";
_partsdata = _partsdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_pos)+") <a href='http://parts_a.com/"+BA.ObjectToString(_retcode.Get("FeedbackID"))+"'>{^thumbup.gif,35^}</a></td>";
_partsdata = _partsdata+"<td style='vertical-align: middle; text-align: center;'>("+BA.NumberToString(_neg)+") <a href='http://parts_d.com/"+BA.ObjectToString(_retcode.Get("FeedbackID"))+"'>{^thumbdown.gif,35^}</a></td>";
_partsdata = _partsdata+"</tr>";
_partsdata = _partsdata+"</tbody>";
_partsdata = _partsdata+"</table>";
_partsdata = _partsdata+"</td></tr>";
_partsdata = _partsdata+"</tbody>";
_partsdata = _partsdata+"</table><br>";
Common.LogImpl("012189767","Part FB ID - "+BA.ObjectToString(_retcode.Get("FeedbackID")),Colors.Red);
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_partsdata = routines._createnotes(vehicleonly.mostCurrent.activityBA,_partsdata);
continue;

case 25:
this.state = 26;
_partsdata = "<h2>User Feedback Unavailable at this time</h2>";
continue;

case 26:
this.state = 29;
continue;

case 28:
this.state = 29;
_partsdata = "<h2>User Feedback Unavailable No internet</h2>";
continue;

case 29:
this.state = 32;
continue;

case 31:
this.state = 32;
_partsdata = "<br><hr><h2>User Feedback Unavailable</h2>Go to Lara Settings to enable Internet data useage";
continue;

case 32:
this.state = -1;
_note = starter._cursvehicles.GetString("Locks");
_note = _note+"<br>";
_note = routines._createnotes(vehicleonly.mostCurrent.activityBA,_note);
vehicleonly.mostCurrent._weblocks.LoadHtml(_note+_partsdata);
_partsdata = "";
_note = "";
continue;

case 33:
this.state = 4;
_connected = (Boolean) result[0];
continue;

case 34:
this.state = 7;
_j = (httpjob) result[0];
continue;

case 35:
// loop test
this.state = 22;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 15;
continue;

case 36:
this.state = 35;
_i = _i + 0 + step29;
continue;

default:
continue;
            }
            return;
        }
    }
}
}
