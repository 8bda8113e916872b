/*
 * Android activity that adds nothing of its own; Capacitor's BridgeActivity supplies all behavior.
 */
package im.oaim.h5;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
