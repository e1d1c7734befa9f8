// Plain stand-in for the play services' service-client base class.
package com.google.android.gms.common.internal;

public class a_2 {
}
