package app.exercise;

/**
 * Content types that can be displayed.
 *
 */
public enum ContentType
{
	/**
	 * content type is not known yet.
	 */
	WAITING,
	/**
	 * images
	 */
	IMAGES,
	/**
	 * A video.
	 */
	VIDEO;
}
