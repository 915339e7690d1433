package com.android.alog;

import android.location.Location;

import java.util.List;

import org.json.JSONObject;

/**
 * InternalListener
 */
class InternalListener {
	/**
	 * InternalListener
	 */
	public InternalListener() {
	}

	 /**
	 * AlogCollectionEndListener
	 */
	public interface AlogCollectionEndListener {
		/**
		 * Alog end processing (Log collection success/failure notification)
		 *
		 * @param result
		 * @param trigger
		 */
		void onAlogRsult(boolean result, int trigger);

		/**
		 * Emergency stop
		 */
		void onAlogForceStop();
	 }

	/**
	 * AlogSendEndListener
	 */
	public interface AlogSendEndListener {
		/**
		 * Log upload processing result
		 *
		 * @param result
		 */
		void onSendResult(boolean result);
	}

	/**
	 * AlogOperationCheckResult
	 */
	public interface AlogOperationCheckResult {
		/**
		 * Check results detection
		 *
		 * @param changed
		 */
		void onCheckResult(boolean changed);
	}

	/**
	 * AlogConfigDataDlResult
	 */
	public interface AlogConfigDataDlResult {
		/**
		 * Configuration data download results
		 * @param json
		 */
		void onDownloadResult(JSONObject json);
	}

	/**
	 * DownloadResultListener
	 */
	public interface DownloadResultListener {
		/**
		 * Download start
		 * @param dataSize Download data size (-1 if size is not found)
		 */
		void onDownloadDSize(long dataSize);

		/**
		 * Connect processing start
		 * @param connectStartTime Connect start time (nanoseconds)
		 */
		void onConnectionStart(long connectStartTime);

		/**
		 * Connection processing completed
		 * @param connectEndTime Connection processing completion time (nanoseconds)
		 * @return Processing cancellation
		 */
		boolean onConnectionEnd(long connectEndTime);

		/**
		 * Receive/abort processing
		 * @param result 0:Normal completion 1:Use cache 2:Cache-Control: no-store 3:Download failed
		 * @param downloadSize Number of downloads received (if not obtained, -1/Receive/discard not completed: 0)
		 * @param firstReceiveTime First reception time (nanoseconds/Not completed: 0)
		 * @param lastReceiveTime Last reception time (nanoseconds/incomplete:0)
		 * @param retryCount Retry count
		 * @param totalTime receive/cancel time (nanoseconds)
		 * @param responseCode HTTP response status code
		 */
		void onDownloadedEnd(int result, long downloadSize, long firstReceiveTime, long lastReceiveTime, int retryCount, long totalTime, int responseCode);
	}

	/**
	 * Receives the results of a location collection run. GPS and network fixes arrive tagged with
	 * their LocationMode, and pressure readings, satellite SN ratios and mock-provider detection
	 * are reported separately. onHasPressure states whether pressure is measured at all, and
	 * onCollectComplete marks the end of collection.
	 */
	public interface LocationResultListener {
		/**
		 * Mocking check
		 */
		void onFromMockProvider();

		/**
		 * Location information update result received by GPS method
		 *
		 * @param location Location information
		 * @param mode     API level Positioning method
		 */
		void onGPSLocation(Location location, DataLocation.LocationMode mode);

		/**
		 * Location information update result received by Network method
		 *
		 * @param location Location information
		 * @param mode     API level Positioning method
		 */
		void onNetworkLocation(Location location, DataLocation.LocationMode mode);

		/**
		 * Completes location collection
		 */
		void onCollectComplete();

		/**
		 * Acquired and notified internal atmospheric pressure results
		 *
		 * @param pressureData Atmospheric pressure results
		 */
		void onPressure(PressureData pressureData);

		/**
		 * GNSS Receive SN ratio notification
		 *
		 * @param snr 配列 SN Ratio
		 */
		void onGpsSatellites(List<Float> snr);

		/**
		 * Whether to measure internal atmospheric pressure
		 *
		 * @param isPressureMeasure True: Perform atmospheric pressure measurements
		 */
		void onHasPressure(boolean isPressureMeasure);
	}
}
