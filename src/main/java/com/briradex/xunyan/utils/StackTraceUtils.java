/*
 * Reads the current thread's stack trace to print it, log it, return one frame by index or return
 * a line number. Each method calls Thread.getStackTrace itself, so the array also holds the frames
 * of the helpers. Which caller a given index reaches therefore depends on how deep the call into
 * this class is. DEFAULT_INDEX plus a per-method offset is the index each method uses.
 */
package com.briradex.xunyan.utils;

/**
 * StackTrace 工具类
 */

public class StackTraceUtils {
    /**
     * Base index; getCodeLine reads DEFAULT_INDEX + 1 and getActivityStackTraceElement asks for
     * DEFAULT_INDEX + 3.
     */
    private static final int DEFAULT_INDEX=2;

    /**
     * 形成当前的信息堆栈
     */
    public static String here() {

        StackTraceElement[] stacks=Thread.currentThread().getStackTrace();
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<stacks.length;i++){
            stringBuffer.append("stack["+i+"]："+"at "+stacks[i]+"\n");
        }
        return stringBuffer.toString();
    }

    /**
     * 获取特定的堆栈信息，越界时返回null
     */
    public static StackTraceElement getStackTraceElement(int index) {

        StackTraceElement[] stacks=Thread.currentThread().getStackTrace();

        // Only the upper bound is checked; a negative index throws ArrayIndexOutOfBoundsException
        // instead of returning null.
        if (index<stacks.length) {

            return stacks[index];
        }
        return null;
    }

    /**
     * 输出网络请求堆栈信息
     */
    public static void outputNetRequestStackTrace(int requestType){
        StackTraceElement[] stacks=Thread.currentThread().getStackTrace();

        for (int i=0;i<stacks.length;i++){
            Log.d("输出","["+requestType+"]请求堆栈["+i+"]："+"at "+stacks[i]);
        }
    }

    /**
     * 获取堆栈中下标为5的信息
     */
    public static StackTraceElement getActivityStackTraceElement(){
        // Index 5 is counted inside getStackTraceElement, which is one call deeper than this
        // method.
        return getStackTraceElement(DEFAULT_INDEX+3);
    }

    /**
     * 获取当前代码行
     */
    public static int getCodeLine(){
        int line=1;
        StackTraceElement[] stacks=Thread.currentThread().getStackTrace();
        // The length check guards stacks[3]; with three or fewer frames, line stays 1.
        if (stacks.length>=4){
            line=stacks[DEFAULT_INDEX+1].getLineNumber();
        }
        return line;
    }
}
