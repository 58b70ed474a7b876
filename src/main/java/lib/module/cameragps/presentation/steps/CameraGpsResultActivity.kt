package lib.module.cameragps.presentation.steps

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.cameragps.domain.model.DBDataModel

/**
 * The result screen after the preview (layout camera_gps_activity_result: save, share, back). It comes with the
 * preview's issue (8); only its start is here.
 */
class CameraGpsResultActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity, data: DBDataModel, configKeys: ConfigKeys?) {
            val intent = Intent(activity, CameraGpsResultActivity::class.java)
                .putExtra(CameraGpsPreviewActivity.KEY_LAST_KNOWN_DATA, data)
                .putExtra(ConfigKeys.configKey, configKeys)
            activity.startActivity(intent)
        }
    }
}
