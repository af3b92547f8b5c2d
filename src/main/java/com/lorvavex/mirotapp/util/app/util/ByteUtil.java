package com.lorvavex.mirotapp.util.app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtil {

    /**
     * Byte 배열 중 특정 길이만큼 삭제 후, 맨 뒤로 붙여서 return하는 함수
     *
     * @param originByte    합칠 데이터
     * @param delIndex      삭제할 데이터 시작 위치 index
     * @param appendByte    붙일 데이터
     * @param appendIndex   붙일 데이터 마지막 위치
     */
    public static byte[] sumData(byte[] originByte, int delIndex, byte[] appendByte, int appendIndex) {
        byte[] newbyte = null;
        if (originByte == null) {
            newbyte = new byte[appendIndex];
            System.arraycopy(appendByte, 0, newbyte, 0, appendIndex);

        } else {
            newbyte = new byte[originByte.length-delIndex + appendIndex];
            System.arraycopy(originByte, delIndex, newbyte, 0, originByte.length-delIndex);
            System.arraycopy(appendByte, 0, newbyte, originByte.length-delIndex, appendIndex);
        }
        return newbyte;
    }
    /**
     * Byte 배열 중 특정 길이만큼 삭제후 나머지 데이터를 return하는 함수
     *
     * @param originByte    합칠 데이터
     * @param delIndex      삭제할 데이터 시작 위치 index
     */
    public static byte[] subData(byte[] originByte, int delIndex) {
        // A delIndex equal to the length returns an empty array; a larger one throws.
        byte[] newbyte = new byte[originByte.length-delIndex];
        System.arraycopy(originByte, delIndex, newbyte, 0, originByte.length-delIndex);
        return newbyte;
    }
    public static byte[] stringToByte(String str, int length) {
        byte[] b = new byte[length];
        // Uses the platform default charset. Bytes past the string stay zero, and an encoding
        // longer than length throws.
        System.arraycopy(str.getBytes(), 0, b, 0, str.getBytes().length);
        return b;
    }
    public static byte[] byteToCreateByte(byte[] originbyte,int length) {
        byte[] b = new byte[length];
        System.arraycopy(originbyte, 0, b, 0, originbyte.length);
        return b;
    }
    public static String byteToString(byte[] src, int start, int end) throws Exception{
        // end is a byte count, not an end index: copies end bytes starting at start.
        byte[] result = new byte[end];
        System.arraycopy(src, start, result, 0, end);
        String str = new String(result, "UTF-8");
        return  str;
    }
    public static int getByteToInt(byte[] src, int start, int end) throws Exception{
        byte[] result = new byte[end];
        System.arraycopy(src, start, result, 0, end);
        // Only the first four copied bytes are read, so end must be at least 4.
        int a = getBigEndian(result);
    return a;
    }

    //Int -> 배열 변환 함수
    public static byte[] intTobyteArray(int itin) {
        final ByteBuffer bb = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        bb.order(ByteOrder.LITTLE_ENDIAN );
        bb.putInt(itin);
        return bb.array();
    }

    public static byte[] getLittleEndian(int value) {//4 bytes
        byte[] data = new byte[4];
        data[3] =(byte) (  (value >>> 24) & 0xFF);
        data[2] =(byte) (  (value >>> 16) & 0xFF);
        data[1] =(byte) (  (value >>>  8) & 0xFF);
        data[0] =(byte) (  (value >>>  0) & 0xFF);
        return data;
    }

    /**
     * Treats value[0] as the least significant byte: {1,0,0,0} gives 1.
     */
    public static int getBigEndian(byte[] value) throws Exception{ //4 bytes
        int[] temp = new int[4];
        for(int i=0; i<4; i++) {
            temp[i] = (value[3-i] & 0xFF);
        }
        return (temp[0] << 24)+(temp[1] << 16)+(temp[2] << 8)+(temp[3] << 0);
    }
}
