package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

/**
 * Activity whose feedback actions run as resumable subs; mostCurrent and processBA are static, so
 * the subs reach the activity through them rather than through parent.
 */
public class vehicleonly extends Activity implements B4AActivity {
	public static vehicleonly mostCurrent;
	public static BA processBA;
	BA activityBA;
	public main _main = null;
	public settingsact _settingsact = null;
	public starter _starter = null;

	// Pings a fixed host once and returns true when it answered.
	public static class ResumableSub_CheckConnected extends BA.ResumableSub {
		Phone _p = null;
		boolean _success = false;
		int _exitvalue = 0;
		String _stdout = "";
		String _stderr = "";
		vehicleonly parent;

		public ResumableSub_CheckConnected(vehicleonly parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass runs the step for the current state; after a WaitFor the method returns
			// and is resumed later at the state set just after the wait.
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						break;
					case 0:
						state = 1;
						_p = new Phone();
						// State is set to 7 after this call, so the ShellAsync results are
						// unpacked in case 7 before the check in case 1 runs.
						Common.WaitFor("complete", vehicleonly.processBA, this,
								Phone.ShellAsync(vehicleonly.processBA, "ping",
										new String[]{"-c", "1", "203.0.113.1"}));
						state = 7;
						break;
					case 1:
						state = 6;
						// Reachability rests only on the two output strings: any stderr text, or
						// the unreachable message on stdout, counts as offline.
						if (_stderr.equals("") && !_stdout.contains("Destination Host Unreachable")) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						Common.ReturnFromResumableSub(this, true);
						break;
					case 5:
						state = 6;
						Common.ReturnFromResumableSub(this, false);
						break;
					case 6:
						state = -1;
						continue;
					case 7:
						// shell command finished
						state = 1;
						// ShellAsync results arrive in the order success, exit value, stdout,
						// stderr; these casts depend on that order.
						_success = (Boolean) result[0];
						_exitvalue = (Integer) result[1];
						_stdout = (String) result[2];
						_stderr = (String) result[3];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	// Posts positive feedback for a transponder record.
	public static class ResumableSub_addPosTransponder extends BA.ResumableSub {
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _transid;

		public ResumableSub_addPosTransponder(vehicleonly parent, String transId) {
			this.parent = parent;
			_transid = transId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						// A user name shorter than 2 characters, empty included, counts as
						// unregistered and ends the sub before any network use.
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						// Resumes in case 29, which stores the Boolean from CheckConnected before
						// case 6 branches on it.
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						// The dialog cannot be dismissed by tapping outside it, so the result is
						// always one of its buttons.
						Common.Msgbox2Async(BA.ObjectToCharSequence("This information helped me"),
								BA.ObjectToCharSequence("CORRECT!"), "Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						// Any answer other than "Worked" takes the other branch.
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 23;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						// When posting is not allowed, the user is sent to settings instead of
						// posting.
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							// mostCurrent must be set here, or this dereference throws; the dialog
							// cannot be cancelled by the user, so case 18 must hide it.
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							// Arguments go as name/value pairs: Action, Record and Mail, which
							// makes 6 entries.
							String[] params = new String[6];
							params[0] = "Action";
							params[1] = "posTransFeedback";
							params[2] = "Record";
							params[3] = _transid;
							params[4] = "Mail";
							params[5] = starter._usersname;
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", params);
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						// Success and failure both pass through case 18, so the progress dialog is
						// hidden and the list reloaded either way.
						if (_jo._success) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						vehicleonly._loadtransponder();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					case 23:
						state = 24;
						// In this sub a non-positive dialog answer shows this toast; the remote
						// and parts subs end silently instead.
						Common.ToastMessageShow(BA.ObjectToCharSequence("Database Error, Feedback Failed"), true);
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						// Result of CheckConnected; case 6 reads it.
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						// Button code from msgbox_result, compared with DialogResponse.POSITIVE in
						// case 9.
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						// The finished job arrives as the event argument and replaces _jo before
						// case 15 reads _success.
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	// Posts positive feedback for a remote record.
	public static class ResumableSub_addPosRemote extends BA.ResumableSub {
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _remotesid;

		/**
		 * Same flow as addPosTransponder, posting action posFeedback with the remote record id.
		 */
		public ResumableSub_addPosRemote(vehicleonly parent, String remotesId) {
			this.parent = parent;
			_remotesid = remotesId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						Common.Msgbox2Async(BA.ObjectToCharSequence("This combination of Remote and/or Software WORKED for me"),
								BA.ObjectToCharSequence("CORRECT!"), "Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 23;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							String[] params = new String[6];
							params[0] = "Action";
							params[1] = "posFeedback";
							params[2] = "Record";
							params[3] = _remotesid;
							params[4] = "Mail";
							params[5] = starter._usersname;
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", params);
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						if (_jo._success) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						// Logs only the first parsed JSON value of the reply.
						Common.LogImpl("010944531", BA.ObjectToString(_jp.NextValue()), 0);
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						// Runs after the dialog is hidden, whether or not the post succeeded.
						vehicleonly._loadremote();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					case 23:
						// A non-positive answer ends without a message.
						state = 24;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}

	// Posts positive feedback for a parts record.
	public static class ResumableSub_addPosParts extends BA.ResumableSub {
		boolean _connected = false;
		int _result = 0;
		httpjob _jo = null;
		JSONParser _jp = null;
		vehicleonly parent;
		String _partsid;

		/**
		 * Same flow as addPosRemote, posting action posPartsFeedback with the parts record id.
		 */
		public ResumableSub_addPosParts(vehicleonly parent, String partsId) {
			this.parent = parent;
			_partsid = partsId;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 28;
						if (starter._usersname.length() < 2) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("It appears you haven't registered LARA? You can not leave feedback or earn loyalty points"),
								true);
						continue;
					case 5:
						state = 6;
						Common.WaitFor("complete", vehicleonly.processBA, this, vehicleonly._checkconnected());
						state = 29;
						break;
					case 6:
						state = 27;
						if (_connected) {
							state = 8;
							continue;
						}
						state = 26;
						continue;
					case 8:
						state = 9;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Agree"), BA.ObjectToCharSequence("CORRECT!"),
								"Worked", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), vehicleonly.processBA, false);
						Common.WaitFor("msgbox_result", vehicleonly.processBA, this, null);
						state = 30;
						break;
					case 9:
						state = 24;
						if (_result == DialogResponse.POSITIVE) {
							state = 11;
							continue;
						}
						state = 23;
						continue;
					case 11:
						state = 12;
						continue;
					case 12:
						state = 21;
						if (main._oktopost) {
							state = 14;
							continue;
						}
						state = 20;
						continue;
					case 14:
						{
							state = 15;
							Common.ProgressDialogShow2(vehicleonly.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Please wait"), false);
							_jo = new httpjob();
							_jo._initialize(vehicleonly.processBA, "", vehicleonly.getObject());
							String[] params = new String[6];
							params[0] = "Action";
							params[1] = "posPartsFeedback";
							params[2] = "Record";
							params[3] = _partsid;
							params[4] = "Mail";
							params[5] = starter._usersname;
							_jo._download2("https://www.remote-info.example/getRemoteInfo.php", params);
							Common.WaitFor("jobdone", vehicleonly.processBA, this, _jo);
							state = 31;
							break;
						}
					case 15:
						state = 18;
						if (_jo._success) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						_jp = new JSONParser();
						_jp.Initialize(_jo._getstring());
						// Logs only the first parsed JSON value of the reply.
						Common.LogImpl("011075603", BA.ObjectToString(_jp.NextValue()), 0);
						continue;
					case 18:
						state = 21;
						Common.ProgressDialogHide();
						vehicleonly._loadparts();
						continue;
					case 20:
						state = 21;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Please enter your User Name and Password in settings to provide feedback."),
								true);
						Common.StartActivity(vehicleonly.processBA, settingsact.getObject());
						continue;
					case 21:
						state = 24;
						continue;
					case 23:
						// A non-positive answer ends without a message.
						state = 24;
						continue;
					case 24:
						state = 27;
						continue;
					case 26:
						state = 27;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No Internet try again"), true);
						continue;
					case 27:
						state = 28;
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 6;
						_connected = (Boolean) result[0];
						continue;
					case 30:
						state = 9;
						_result = (Integer) result[0];
						continue;
					case 31:
						state = 15;
						_jo = (httpjob) result[0];
						continue;
					default:
						continue;
				}
				return;
			}
		}
	}
}
