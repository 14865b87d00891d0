/*
 * Turns a value in [0, 6) into a y coordinate for the chart: each whole step lowers the height
 * fraction by 0.15, from 0.90 at 0 to 0.15 at 5.
 */
package com.sl.aiyetuan.util.chart;

public class Math {


//设置Y轴标度    
		public static float initData(float data, float chartheight) {    
		        // Example: data 2.5 with chartheight 400 gives 400 × 0.60 = 240. Values below 0 or
		        // at 6 and above fail every branch and come back unchanged.
		        if(Float.valueOf((float) 0) <= data && data < Float.valueOf((float) 1))    
		                data = chartheight *(float) 0.90;    
		        else if(Float.valueOf((float) 1) <= data && data < Float.valueOf((float) 2))    
		                data = chartheight * (float)0.75;    
		        else if(Float.valueOf((float) 2) <= data && data < Float.valueOf((float) 3))    
		                data = chartheight *(float) 0.60;    
		        else if(Float.valueOf((float) 3) <= data && data < Float.valueOf((float) 4))    
		               data = chartheight *(float) 0.45;    
		        else if(Float.valueOf((float) 4) <= data && data < Float.valueOf((float) 5))    
		                data = chartheight *(float) 0.30;    
		        else if(Float.valueOf((float) 5) <= data && data < Float.valueOf((float) 6))    
		                data = chartheight *(float) 0.15;    
		        return data;    
}    
	
}
