/*
 * Stand-in for the dbxv2 library's basic account wrapper.
 */
package de.donmanfred.dbxv2.users;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BasicAccountWrapper extends AbsObjectWrapper<Object> {
}
