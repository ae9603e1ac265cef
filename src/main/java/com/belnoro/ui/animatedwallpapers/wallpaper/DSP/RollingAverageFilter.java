/*
 * Keeps a moving average of the last size float vectors of length width, using a ring buffer and a
 * running per-component total so each call costs time in width, not size.
 */
package com.belnoro.ui.animatedwallpapers.wallpaper.DSP;

public class RollingAverageFilter {

	private final float[][] samples;
	private final float[] total;
	private final int size, width;
	private int index = 0;
	
	public RollingAverageFilter(int width, int size) {
		this.size = size;
		this.width = width;
		samples = new float[size][width];
		total = new float[width];
		//Fill arrays with 0's
		for(int i = 0; i < size; i++)
			for(int j = 0; j < width; j++)
				samples[i][j] = 0;
	}
	
	public void add(float[] aInput) {
		for(int i = 0; i < width; i++)
			total[i] -= samples[index][i];		//Decrement oldest entry from total
		samples[index] = aInput.clone();
		for(int i = 0; i < width; i++)
			total[i] += aInput[i]; 				//increment total with new one
		index++;
		if(index==size)
			index = 0;
	}
	
	public float[] getAverage() {
		float[] average = new float[width];
		for(int i = 0; i < width; i++)
			average[i] =  total[i] / size;
		return average;
	}

}
