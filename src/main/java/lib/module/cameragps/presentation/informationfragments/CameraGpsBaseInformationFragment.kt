/*
 * Turns an information card's own view into a saved photo or video through MediaHelper, showing a
 * modal progress dialog while it works. The activity-scoped CameraGpsViewModel supplies the source
 * data and caches the photo result and video save state, so a repeat request reuses a finished
 * save instead of running it again. Subclasses supply the layout and type, and newCard maps each
 * InformationType to a fresh card.
 */
package lib.module.cameragps.presentation.informationfragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.helper.ads.library.core.utils.MediaResult
import com.module.librarybaseui.ui.BaseFragment
import helper.MediaHelper
import kotlinx.coroutines.launch
import lib.module.cameragps.databinding.CameraGpsLayoutProgressBinding
import lib.module.cameragps.presentation.CameraGpsViewModel
import enums.InformationType
import model.LoadType
import model.MediaType
import model.VideoSaveState

abstract class CameraGpsBaseInformationFragment<VB : ViewBinding>(inflateFactory: (LayoutInflater) -> VB) :
	BaseFragment<VB>(inflateFactory), OutputGenerator {
	abstract val type: InformationType
	val viewModel by activityViewModels<CameraGpsViewModel>()

	override fun generateOutput(resultCallback: (MediaResult?, MediaType?) -> Unit) {
		// Without data or a live binding this returns at once, and resultCallback is never called.
		val data = viewModel.lastKnownData ?: return
		val root = binding?.root ?: return
		// Runs in the view's lifecycle scope, so the save is cancelled if the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launch {
			val mediaType = context?.let { MediaHelper.getMediaType(it, Uri.parse(data.uriStr)) }
			val progressBinding = CameraGpsLayoutProgressBinding.inflate(layoutInflater)
			val dialog = AlertDialog.Builder(requireContext()).apply {
				setView(progressBinding.root)
				// The dialog cannot be dismissed by the user; for video the cancel button is the
				// only way out.
				setCancelable(false)
			}.show()

			when (mediaType) {
				null -> throw NoWhenBranchMatchedException()

				MediaType.PHOTO -> {
					// A cached Success from an earlier call is handed back at once without saving
					// again.
					var result = viewModel.result
					if (result is MediaResult.Success) {
						resultCallback(result, mediaType)
						dialog.dismiss()
						return@launch
					}
					result = MediaHelper.savePhoto(
						context ?: run {
							viewModel.result = null
							return@launch
						},
						Uri.parse(data.uriStr),
						root
					)

					when (result) {
						is MediaResult.Success ->  {
							progressBinding.progress.setProgress(100)
							dialog.dismiss()
						}
						else -> dialog.dismiss()
					}
					// Cached before the callback, which reads it (addData).
					viewModel.result = result
					// A null result from savePhoto produces no callback.
					result?.let {
						resultCallback(result, mediaType)
					}
				}

				MediaType.VIDEO -> {
					val result = viewModel.lastVideoSaveState
					if (result is VideoSaveState.Saved) {
						resultCallback(MediaResult.Success(result.uri), mediaType)
						dialog.dismiss()
						return@launch
					}
					// saveVideo yields a deferred whose await gives the final VideoSaveState, or
					// null when there is no context.
					val job = context?.let { currentContext ->
						MediaHelper.saveVideo(
							currentContext,
							viewLifecycleOwner,
							Uri.parse(data.uriStr),
							root,
							onProgressUpdated = {
								viewLifecycleOwner.lifecycleScope.launch {
									progressBinding.progress.setProgress(it)
								}
							}
						)
					}
					// Fires on success, failure or cancellation, so the dialog closes in every
					// case.
					job?.invokeOnCompletion {
						dialog.dismiss()
					}
					// After a cancel, await throws, so the cached state keeps its old value and no
					// callback runs.
					progressBinding.btnCancel.setOnClickListener { job?.cancel() }
					viewModel.lastVideoSaveState = job?.await()

					when (val result = viewModel.lastVideoSaveState) {
						is VideoSaveState.Saved -> resultCallback(MediaResult.Success(result.uri), mediaType)
						is VideoSaveState.Error -> {
							// The error text is passed to the caller as a Failure and also shown
							// to the user as a toast.
							resultCallback(MediaResult.Failure(Exception(getString(result.messageRes))), mediaType)
							Toast.makeText(requireContext(), result.messageRes, Toast.LENGTH_SHORT).show()
						}
						else -> Unit
					}
				}

				else -> Unit
			}
		}
	}

	/**
	 * Only ADDRESS and WEATHER trigger a reload; any other type does nothing.
	 */
	fun load(loadType: LoadType) {
		when (loadType) {
			LoadType.ADDRESS -> {
				viewModel.reloadAddressData()
			}

			LoadType.WEATHER -> {
				viewModel.reloadWeatherData()
			}

			else -> Unit
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return super.onCreateView(inflater, container, savedInstanceState).also {
			it.setBackgroundColor(Color.TRANSPARENT)
		}
	}

	override fun reloadAddressData(location: Location) {
		super<OutputGenerator>.reloadAddressData(location)
	}

	override fun reloadLocationData(location: Location) {
		super<OutputGenerator>.reloadLocationData(location)
	}

	override fun reloadWeatherData(context: Context, latitude: Double, longitude: Double) {
		super.reloadWeatherData(context, latitude, longitude)
	}

	/**
	 * Each formatter reads the clock at call time, so repeated calls can give different values.
	 */
	fun formatDate(): String {
		return MediaHelper.getDateFormat().format(System.currentTimeMillis())
	}

	fun formatFullDate(): String {
		return MediaHelper.getFullDateFormat().format(System.currentTimeMillis())
	}

	fun formatTime(): String {
		return MediaHelper.getTimeFormat().format(System.currentTimeMillis())
	}
}

/** A new card of the layout this type names. */
fun InformationType.newCard(): CameraGpsBaseInformationFragment<*> = when (this) {
	// The when has no else branch, so these five cases cover every InformationType value; each
	// call returns a new fragment.
	InformationType.MAP_ADDRESS_WEATHER -> CameraGpsMapAddressWeatherFragment()
	InformationType.MAP_LATLON_WEATHER -> CameraGpsMapLatlonWeatherFragment()
	InformationType.MAP_ADDRESS -> CameraGpsMapAddressFragment()
	InformationType.ADDRESS_WEATHER -> CameraGpsAddressWeatherFragment()
	InformationType.LATLON_WEATHER -> CameraGpsLatlonWeatherFragment()
}
