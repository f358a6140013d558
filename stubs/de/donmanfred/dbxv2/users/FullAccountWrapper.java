/*
 * Stand-in for the dbxv2 library's full account wrapper: the local account's name.
 */
package de.donmanfred.dbxv2.users;

import anywheresoftware.b4a.AbsObjectWrapper;

public class FullAccountWrapper extends AbsObjectWrapper<Object> {
}
