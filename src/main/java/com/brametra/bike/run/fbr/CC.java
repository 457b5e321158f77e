/*
 * Holds shared constants and static mutable fields, with no methods; any class may read or change
 * them, so each field keeps one value for the whole process.
 */
package com.brametra.bike.run.fbr;

import java.util.ArrayList;

public class CC {
	public static final String BASE_URL = "http://apps.example/More%20Apps/";
	public static final String TAG_ARRAY = "frontlink";
	public static final String TAG_KEY_CATEGORY = "categoryName";
	public static final String TAG_VALUE_CATEGORY = "AF Games";
	public static ArrayList<String> moreId;
	public static ArrayList<String> moreIMG;
	/**
	 * Starts as null rather than an empty list, so readers must check for null before iterating.
	 */
	public static ArrayList<MoreAppData> liveMoreAppDatas = null;
	public static String imageName;
	public static String IMAGES_NEW[];
	public static String IMAGES_POPULAR[];
	public static int pos;
	public static int moreTotal = 0;
	public static boolean testflag = true;
	public static ArrayList<String> splashIMG;
	public static int splashTotal = 0;
	public static int temp = 0;
	public static boolean gcmflag = true;
	public static int numberOfClick = 3;
	public static int totalClick;

	/**
	 * Key names for intent extras.
	 */
	public static class Extra {
		public static final String IMAGES ="com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
	}
}
