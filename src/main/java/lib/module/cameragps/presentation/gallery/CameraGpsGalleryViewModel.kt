/*
 * Lists the CameraGps subfolders of the public Movies and Pictures directories on an IO thread and
 * publishes them as gallery items through LiveData. Loading starts once in init and runs again
 * after every delete. Deletion also runs on IO: it keeps the items whose file is gone, starts a
 * list refresh, then passes those items to the callback.
 */
package lib.module.cameragps.presentation.gallery

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.helper.ads.library.core.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.cameragps.domain.model.GalleryItem

class CameraGpsGalleryViewModel(val app: Application) : AndroidViewModel(app) {

    private val _stateGalleryItems = MutableLiveData<List<GalleryItem>>()

    val galleryItemsState: MutableLiveData<List<GalleryItem>>
        get() {
            return _stateGalleryItems
        }

    private val folder: File by lazy {
        val file = File(app.applicationContext.filesDir, "CameraGps")
        if (!file.exists()) file.mkdir()
        file
    }

    init {
        getGalleryItems()
    }

    fun getGalleryItems() = viewModelScope.launch(Dispatchers.IO) {
        val folderVideo =
            FileUtils.subFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CameraGps")
        val folderImage = FileUtils.subFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraGps")

        // Videos come before images in the result, and a folder that cannot be listed adds
        // nothing.
        val files = folderVideo.listFiles().orEmpty().asList() + folderImage.listFiles().orEmpty()

        // postValue is used because this runs off the main thread.
        _stateGalleryItems.postValue(files.map { GalleryItem(it) })
    }

    fun deleteGalleryItems(checkedItems: List<GalleryItem>, onDeleted: (List<GalleryItem>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        // Keeps the items whose file was deleted or no longer exists
        val deleteList = withContext(Dispatchers.IO) {
            checkedItems.mapNotNull {
                // A file that is already missing counts as deleted, while a failed delete drops
                // the item from the list.
                if (!it.file.exists() || it.file.delete()) it else null
            }
        }
        // This launches a separate coroutine, so the refreshed list may be posted after onDeleted
        // has already run.
        getGalleryItems()
        // The callback runs on an IO worker thread, not on the main thread.
        onDeleted(deleteList)
    }
}
