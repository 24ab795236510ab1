/*
 * Sends one activation request to the appliance over TCP and passes the reply to CDataParser.
 * wifiConnect has getXML build either a device-info or an access-point-info XML string through
 * CDataBuilder. It wraps that string in a frame made of a start byte, a 16-bit length, a CRC from
 * makeCRC and an end byte. It then writes the frame and reads back one status byte followed by a
 * length-prefixed string.
 */
package com.lg.apps.lglaundrytt.intro;

import com.lge.log.DebugLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class ActivationTCP {

    private static final String TAG = ActivationTCP.class.getSimpleName();

    // The appliance's set-up access point; the settings lglaundry.activation.address and
    // lglaundry.activation.port point elsewhere (a test's stand-in), the code's address is the default.
    private final int    PORT       = Integer.getInteger("lglaundry.activation.port", 5500);                    // WIFI ACTIVATION port
    private final String IP_ADDRESS = System.getProperty("lglaundry.activation.address", "192.168.120.254");    // static IP address for WIFI ACTIVATION
    /**
     * Holds the XML payload built by wifiConnect; as a field it keeps its value from one call to
     * the next.
     */
    private String strData = null;

    public ActivationTCP() {

    }

    /**
     * Maps the request kind to a builder call, and any other kind returns null. Device info is
     * always requested as not registered.
     */
    private String getXML(String value, String ssid, String secu, String pw, String countryCode) {
        String xml = null;

        if(value.equals("deviceinfo")) {
            DebugLog.i(TAG, "deviceinfo");
            xml = CDataBuilder.Build_ReqDevInfo(false);
        } else {
            if(value.equals("apinfo")) {
                DebugLog.i(TAG, "apinfo");
                // Reduces the free-form security label by substring: "WPA2-PSK" becomes "WPA_PSK",
                // "WEP-128" becomes "WEP", and a label containing neither becomes "OPEN".
                String security = secu.contains("WPA") ? "WPA_PSK" : (secu.contains("WEP") ? "WEP" : "OPEN");
                xml = CDataBuilder.Build_SendAPInfo(ssid, security, pw, countryCode);
            }
        }

        return xml;
    }

    /**
     * Returns true once the frame is written and the reply is read and parsed. Any exception,
     * including a 10-second connect or read timeout, is logged and gives false.
     */
    public boolean wifiConnect(String value, String ssid, String secu, String pw, String countryCode) {
        boolean returnVal = true;
        try {
            SocketAddress socketAddress = new InetSocketAddress(IP_ADDRESS, PORT);

            Socket socket = new Socket();
            socket.setSoTimeout ( 10000 );
            socket.connect(socketAddress, 10000);

            DebugLog.d(TAG, "socket ready : " + IP_ADDRESS);
            if(socket.isConnected()) {
            	
            	DebugLog.d(TAG, "socket start : " + IP_ADDRESS);
            	
                if (value.equals("deviceinfo")) {
                    strData = getXML("deviceinfo", null, null, null, null);
                } else if (value.equals("apinfo")) {
                    strData = getXML("apinfo", ssid, secu, pw, countryCode);
                }
                DebugLog.d(TAG, "strData built : " + value);
                
                // getBytes uses the platform default charset, so nLen counts encoded bytes, not
                // characters.
                byte[] sendPacket = strData.getBytes();
                
                short nCRC    		  = 0x0000;
                byte LowLen = 0;
                byte HighLen = 0;
                int nLen = 0;
                
                nLen = sendPacket.length;
                DebugLog.d(TAG, "[SendData] nLen = " + nLen);
                
                // Only 16 bits of length are sent: for 300 bytes HighLen is 0x01 and LowLen is
                // 0x2C. The log prints these as signed bytes.
                HighLen = (byte)(nLen >> 8 & 0xFF);
                DebugLog.d(TAG, "[SendData] HighLen = " + HighLen);
                
                LowLen = (byte)(nLen & 0xFF);
                DebugLog.d(TAG, "[SendData] LowLen = " + LowLen);
                
                // frame: 0xAA, length (high, low), payload, CRC, 0xBB
                ByteBuffer bytearray = ByteBuffer.allocate(sendPacket.length + 3);
                
                DebugLog.d(TAG, "[SendData] sendPacket.length = " + sendPacket.length);
                
                // The buffer holds the start byte, the two length bytes and the payload, so the
                // CRC below covers exactly these nLen + 3 bytes.
                bytearray.put((byte) 0xAA);
                bytearray.put(HighLen);
                bytearray.put(LowLen);
                bytearray.put(sendPacket);
                
                nCRC = makeCRC(bytearray.array(), nLen+3);   

                DataInputStream dis = new DataInputStream( socket.getInputStream() );
                DataOutputStream dos = new DataOutputStream( socket.getOutputStream() );
                
                dos.write(bytearray.array(), 0, nLen + 3);
                // writeShort sends the CRC high byte first, and 0xBB then closes the frame.
                dos.writeShort(nCRC);
                dos.writeByte((byte) 0xBB);
                
                
                // The reply is one leading byte, which is only logged, then readUTF's two-byte
                // length and its modified UTF-8 text.
                DebugLog.d(TAG, "Get response : " + dis.read());
                String result = dis.readUTF();

                DebugLog.d(TAG, "Result : " + result);
                CDataParser.Parsing(result);

                dis.close();
                dos.close();
            }
            socket.close();
        } catch(Exception e) {
            returnVal = false;
            DebugLog.exception(e);
        }
        return returnVal;
    }

    /**
     * Computes a 16-bit CRC with polynomial 0x1021 from a zero start, one byte per step and
     * without a table. For the first frame byte 0xAA, temp is 0xAA and quick becomes 0x0A ^ 0xAA =
     * 0xA0. XOR with 0xA0 << 5 gives 0x14A0, and the final shift by 12 falls outside the 16 bits.
     */
    private short makeCRC(byte[] a_pu8Buffer, int length)
    {
        short crc = 0x0000;
                
        
        for(int i=0; i<length; i++){

        	short tempbuffer = (short) (a_pu8Buffer[i] & 0xff);
        	
            // The & 0x00FF removes the sign extension Java adds when a negative short is promoted
            // to int before the shift.
            short temp = (short) ((short) (crc>>>8 ^ tempbuffer) & 0x00FF);          
            
            crc = (short) (crc<<8);      
            crc = (short) (crc&0xff00);
           
            short quick = (short) ((short) (temp>>>4 ^ temp) & 0x00FF);
            crc = (short) (crc ^ quick);                 
            
           
            quick = (short) (quick<<5);
            quick = (short) (quick&0xffe0);
            crc = (short) (crc ^ quick);
            
            
            quick = (short) (quick<<7);
            quick = (short) (quick&0xff80);
            crc = (short) (crc ^ quick);
            
                
        }   
        
                
       return crc;


    }

    }
