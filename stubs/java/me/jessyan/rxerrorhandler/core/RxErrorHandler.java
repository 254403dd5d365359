// Stand-in for RxErrorHandler (not served by any registry): the shared error-handler object the AppComponent hands around.
package me.jessyan.rxerrorhandler.core;

public class RxErrorHandler {
}
