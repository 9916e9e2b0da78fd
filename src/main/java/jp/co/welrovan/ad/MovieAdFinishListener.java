package jp.co.welrovan.ad;

/**
 * Tells the owner of a movie ad helper how a shown ad ended.
 */
public interface MovieAdFinishListener {
	/**
	 * isPlay is true when the movie was watched to its reward; req_code is the request code the
	 * show was asked with.
	 */
	void onAdFinished(boolean isPlay, int req_code);

	/**
	 * The end card after the movie was closed.
	 */
	void onCloseEndCard();
}
