package com.briradex.xunyan.utils;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.model.requestmodel.WsConnectionModel;
import com.briradex.xunyan.model.requestmodel.WsConnetctionModel;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YouxunUtil {
    private static YouxunUtil youxunUtil;

    /**
     * Creates one shared instance on the first call.
     */
    public static YouxunUtil get(){
        if(youxunUtil==null){
            youxunUtil = new YouxunUtil();
        }
        return youxunUtil;
    }

    public static String aesKey="aes-128-gcm";

    //加密
    public static String getCipherStr(String str, int time){
        WsConnetctionModel wsConnetctionModel;
        // A zero time sends the payload alone. Otherwise the model also carries the current time
        // plus time, in the units of TimeUtils.getCurTimeMills.
        if(time==0){
            wsConnetctionModel = new WsConnetctionModel(str);
        }else{
            wsConnetctionModel = new WsConnetctionModel((TimeUtils.getCurTimeMills()+time)+"", str);
        }

        String reqJson = MyApplicaiton.get().getGson().toJson(wsConnetctionModel);
        String crc32 = CrC32Utils.getCRC32(reqJson);

        String cutRcrc32ToAesKey = crc32+aesKey;
        String md5Key = MD5Utils.md5Encrypt2(cutRcrc32ToAesKey);
        // getRandomNum(0,15) yields 0..14, so the 16-character key slice starts at one of those
        // offsets in md5Key.
        int randomAesKeyIndex = getRandomNum(0,15);
        String aesKeyCyle = md5Key.substring(randomAesKeyIndex,randomAesKeyIndex+16);
        //转密文
        String resultStr = null;
        try {
             resultStr = AESUtils.Encrypt(reqJson,aesKeyCyle);
             resultStr = replaceBlank(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the digit count of the offset: 1 for 0..9 and 2 for 10..14.
        int randomEnRequestKeyLen = (randomAesKeyIndex+"").length();
        // The CRC32 text is cut at a random point. The prefix goes with "@" and "*" into the first
        // half, and the suffix goes with "_" and "/" into the second half.
        int rendomCrc32Index = getRandomNum(0,crc32.length()-1);
        String rendomCrc32Str = crc32.substring(0,rendomCrc32Index);

        String rendomCrc32Str1 = crc32.substring(rendomCrc32Index,crc32.length());
        String endomCrcStrS = "@"+randomEnRequestKeyLen+rendomCrc32Str+"*";
        String rendomCrc32KeyStrOther = "_"+randomAesKeyIndex+rendomCrc32Str1+"/";

        //开始随机位置插入
        int length = resultStr.length();
        String sxjWeizhiStr = resultStr.substring(0,length/2);
        int  weizhi = getRandomNum(0,sxjWeizhiStr.length()-1);
        String firstPart = inserStr(sxjWeizhiStr,endomCrcStrS,weizhi);

       String sxjWeizhiStr1 = resultStr.substring(length/2,length);
       // Example: for a 40-character ciphertext, y is 19 and nextInt(19) gives 0..18. Taking mod
       // 17 maps that to 0..16, so the insertion point is 3..19 within the 20-character second
       // half.
       int  weizhi1 = getRandomNum(3,length/2-1);
       String secondPart = inserStr(sxjWeizhiStr1,rendomCrc32KeyStrOther,weizhi1);
        String result = firstPart+secondPart;
        // Replacing +, & and # with -a-, -b- and -c- keeps those characters out of the output;
        // decryptReplaceStr undoes this.
        return replaceBlank(encryptReplaceStr(result));
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative already matches any whitespace run, so every space, tab and line
            // break is removed. A null input yields an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    private static String encryptReplaceStr(String str){
        String str3 = str.replace("+","-a-");
        String str4 = str3.replace("&","-b-");
        String str5 = str4.replace("#","-c-");
        return str5;
    }

    private static String decryptReplaceStr(String str){
        String str3 = str.replace("-a-","+");
        String str4 = str3.replace("-b-","&");
        String str5 = str4.replace("-c-","#");
        return str5;
    }
    private static int getRandomNum(int x, int y)
    {
        Random r = new Random();
        // nextInt(y) gives 0..y-1 and needs y > 0. The modulo then folds that value into a range
        // y-x+1 wide that starts at x.
        int num = r.nextInt(y);
        return num % (y-x +1) + x;
    }



    private static String inserStr(String str1,String str2,int index){
        StringBuilder sb=new StringBuilder(str1);
        sb.insert(index,str2);
        return sb.toString();
   }

    //拼装接口ws 加密
    public String getWsHandskStr(int time){
        String  timeUnix = TimeUtils.getCurTimeMills()+"";
        int fromtid = MyApplicaiton.get().getUserID();
        //拼装成一个加密的字符串
        String reqJson = MyApplicaiton.get().getGson().toJson(new WsConnectionModel(fromtid,timeUnix));
        // The handshake JSON is passed as the payload, so getCipherStr wraps it a second time
        // inside WsConnetctionModel.
        String cipherStr = getCipherStr(reqJson,time);
        return cipherStr;
    }

   public void decryptStr(String cipherStr,String reqJson){
       String endStr = decryptReplaceStr(cipherStr);
       int  indexOf = endStr.indexOf("@");
       int  indexOf1  = endStr.indexOf("*");
       int  indexOf2 = endStr.indexOf("_");
       // Rebuilds the ciphertext by joining the text before "@", the text between "*" and "_", and
       // the text after the last "/". reqJson is used as the AES key.
       String[] split = endStr.split("/");
       String s =split[split.length-1];
       String ss = endStr.substring(0,indexOf);
       String ss2= endStr.substring(indexOf1+1,indexOf2);
       String  ss3 =ss+ss2+s;
       try {
          String  decrypt = AESUtils.Decrypt(ss3,reqJson);
       } catch (Exception e) {
           e.printStackTrace();
       }

   }



}
