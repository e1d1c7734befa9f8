// Stand-in for the camera library's config option key. Keys are compared by identity.
package androidx.camera.core.impl;

public class c_2 {
}
