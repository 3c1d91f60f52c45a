/*
 * Holds the data for one story: a title, headings, an intro value and a background file name,
 * three video resource ids and three answer image ids. The constructor also copies the three image
 * ids into an ordered list. StoryTellerOne looks a story up by name in the app's map and reads
 * video1, gif1 and vOneHeading from it. The setters change single fields only, so the list and the
 * gif fields can drift apart after construction.
 */
package com.zensarex.goodmanners;

import java.util.ArrayList;

public class Stories {

	 private  String title;
	 private int introPath;
	 private String introHeading;
     private String IntroductionBgFileName;
	 /**
	  * StoryTellerOne places this value in an android.resource URI, so it must be a raw resource
	  * id.
	  */
	 private int video1;
	 private int video2;
	 private int video3;
	 private int gif1;
     private int gif2;
     private int gif3;
     /**
      * The constructor fills this list in the order gif1, gif2, gif3, so index 0 holds gif1.
      */
     private ArrayList<Integer>gifs=new ArrayList<Integer>();       //list of answers in the different answers tabs.
     
     private String vOneHeading;
     
     private String vTwoHeading;
     
     private String vThreeHeading;
     
     private String assesmentHeading;
    
	public Stories(String title, int introPath, String introHeading,
			String IntroductionBgFileName, int video1, int video2,
			int video3, int gif1,int gif2,int gif3, String vOneHeading,String vTwoHeading,String vThreeHeading,String assesmentHeading, int answer) {
		
		this.title = title;				//setting the title
		this.introPath = introPath;
		this.introHeading = introHeading;
		this.IntroductionBgFileName=IntroductionBgFileName;
		this.video1 = video1;
		this.video2 = video2;
		this.video3 = video3;
		this.gif1=gif1;
		this.gif2=gif2;
		this.gif3=gif3;
		
		
		// The list is built only here; the gif setters below do not update it.
		gifs.add(gif1);  // all the answer tabs.
		gifs.add(gif2);
		gifs.add(gif3);
		
		
		this.vOneHeading=vOneHeading;
		
		this.vTwoHeading=vTwoHeading;
		
		this.vThreeHeading=vThreeHeading; 
		this.assesmentHeading = assesmentHeading;
		
	}

	
	public int getGif1() {
		return gif1;
	}


	/**
	 * The gifs list keeps the old value, so getGifs().get(0) can differ from getGif1() after this
	 * call.
	 */
	public void setGif1(int gif1) {
		this.gif1 = gif1;
	}
	public int getGif2() {
		return gif2;
	}


	public void setGif2(int gif2) {
		this.gif2 = gif2;
	}
	public int getGif3() {
		return gif3;
	}


	public void setGif3(int gif3) {
		this.gif3 = gif3;
	}
	/**
	 * This returns the stored list itself, so changes the caller makes also change this story.
	 */
	public ArrayList<Integer> getGifs() {
		return gifs;
	}


	/**
	 * This replaces the list without touching gif1, gif2 or gif3.
	 */
	public void setGifs(ArrayList<Integer> gifs) {
		this.gifs = gifs;
	}	
	
	public String getIntroductionBgFileName() {
	
		return IntroductionBgFileName;
	}

	
	public void setIntroductionBgFileName(String introductionBgFileName) {
		
		IntroductionBgFileName = introductionBgFileName;
	}

	public String getAssesmentHeading() {
		return assesmentHeading;
	}

	public void setAssesmentHeading(String assesmentHeading) {
		this.assesmentHeading = assesmentHeading;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIntroPath() {
		return introPath;
	}

	public void setIntroPath(int introPath) {
		this.introPath = introPath;
	}

	public String getIntroHeading() {
		return introHeading;
	}

	public void setIntroHeading(String introHeading) {
		this.introHeading = introHeading;
	}

	public int getVideo1() {
		return video1;
	}

	public void setVideo1(int video1) {
		this.video1 = video1;
	}

	public int getVideo2() {
		return video2;
	}

	public void setVideo2(int video2) {
		this.video2 = video2;
	}

	public int getVideo3() {
		return video3;
	}

	public void setVideo3(int video3) {
		this.video3 = video3;
	}

	public String getvOneHeading() {
		return vOneHeading;
	}

	public void setvOneHeading(String vOneHeading) {
		this.vOneHeading = vOneHeading;
	}

	public String getvTwoHeading() {
		return vTwoHeading;
	}

	public void setvTwoHeading(String vTwoHeading) {
		this.vTwoHeading = vTwoHeading;
	}

	public String getvThreeHeading() {
		return vThreeHeading;
	}

	public void setvThreeHeading(String vThreeHeading) {
		this.vThreeHeading = vThreeHeading;
	}
   


}
