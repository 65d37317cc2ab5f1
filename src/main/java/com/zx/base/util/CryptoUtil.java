/*
 * Encrypts strings with a key derived from a passphrase. Both directions derive a 16-byte AES key
 * from the SHA-256 digest of the seed, so the same seed always yields the same key. encryptString
 * returns the ciphertext as uppercase hex, and decryptString parses that hex back before
 * decrypting. Strings are converted with the platform default charset on both sides, so a value
 * should be decrypted under the same default charset it was encrypted with.
 */
package com.zx.base.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类。
 * 1，对字符串进行加密；
 * 2，对字符串进行解密。
 */
public class CryptoUtil
{   
    public static String encryptString(String seed, String cleartext)
	throws InvalidKeyException, NoSuchAlgorithmException,
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{	
		byte[] rawKey = deriveKey(seed.getBytes());
		byte[] result = aesEncrypt(rawKey, cleartext.getBytes());
		
		return toHex(result);
	}
    
    public static String decryptString(String seed, String encrypted)
	throws InvalidKeyException, NoSuchAlgorithmException,
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{	
		byte[] rawKey = deriveKey(seed.getBytes());
		// The input must be hex produced by encryptString with the same seed.
		byte[] enc = hexToBytes(encrypted);
		byte[] result = aesDecrypt(rawKey, enc);
		
		return new String(result);
	}

	private static byte[] deriveKey(byte[] seed) 
	throws NoSuchAlgorithmException 
	{
		// a seeded SHA1PRNG gives a new key on each call since Android 7 (Conscrypt), so decryption failed
		return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
	}

	private static byte[] aesEncrypt(byte[] raw, byte[] clear) 
	throws InvalidKeyException, NoSuchAlgorithmException,
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{	   
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// Plain "AES" selects the provider's default mode and padding. Encryption and decryption
		// use the same string, so the two sides match.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			
		return cipher.doFinal(clear);
	}

	private static byte[] aesDecrypt(byte[] raw, byte[] encrypted)
	throws InvalidKeyException, NoSuchAlgorithmException, 
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{	
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		    
		return cipher.doFinal(encrypted);
	}	
	
	/**
	 * 将byte转换为16进制表示，
	 * 如{-11,124}转换为F57C。
	 * @param buf   byte数组
	 * @return byte数组的16进制表示
	 */
	public static String toHex(byte[] buf) 
	{
		if (buf == null) 
		{
			return "";			
		}
		// Two hex digits per byte, hence the 2*length capacity.
		StringBuffer result = new StringBuffer(2*buf.length);
		for (int i = 0; i < buf.length; i++)
		{
			appendHex(result, buf[i]);
		}
		return result.toString();
	}
	
	private static void appendHex(StringBuffer sb, byte b) 
	{
		String HEX = "0123456789ABCDEF";
		// Writes the high nibble, then the low one. Masking after the shift drops the sign bits of
		// negative bytes, so byte 10 gives "0A" and byte -1 gives "FF".
		sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
	}
	
	/**
	 * 将16进制表示转换为byte，
	 * 如F57C转换为{-11,124}。
	 * @param str   byte数组的16进制表示
	 * @return byte数组
	 */
	public static byte[] hexToBytes(String str)
	{
		// Reads two characters per byte, and an odd trailing character is ignored. Each pair
		// parses to 0–255 and is then narrowed, e.g. "F5" → 245 → -11. Non-hex characters throw
		// NumberFormatException.
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
		}
		return bytes;
	}

}
