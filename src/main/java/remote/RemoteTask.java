/*
 * Declares sendTransaction, which takes an a_2 and an untyped second argument.
 */
package remote;

import com.google.android.gms.common.internal.a_2;

public interface RemoteTask {
    void sendTransaction(a_2 client, Object obj);
}
