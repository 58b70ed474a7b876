/*
 * Checks that InstallReferrerProxy.callTransact sends a parcel from obtainParcel to the binder as
 * transaction 1 and hands back the reply.
 */
package referrer.ipc

import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallReferrerProxyTest {
    @Test
    fun callGoesToTheBinderAsTransactionOneWithTheTokenAndTheReplyComesBack() {
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                if (code != 1) return false
                // Throws unless the parcel starts with this token, so the test also proves that
                // obtainParcel writes it.
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
                // The test's readString gets the string only if callTransact has already read past
                // this header.
                reply!!.writeNoException()
                reply.writeString("referrer for " + data.readString())
                return true
            }
        }
        val proxy = object : InstallReferrerProxy(service) {}
        val reply = proxy.callTransact(proxy.obtainParcel().apply { writeString("com.example.launcher") })
        assertEquals("referrer for com.example.launcher", reply.readString())
        reply.recycle()
    }
}
