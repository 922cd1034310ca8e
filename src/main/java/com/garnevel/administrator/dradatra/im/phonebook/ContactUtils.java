/*
 * Reads the device phonebook through the Android contacts provider and turns what it finds into
 * PhoneContact beans, using two independent approaches. One method walks the phone-number data
 * table in a single query and takes the name, number, sort key and lookup key from each row. The
 * other walks raw contacts and runs a second query per raw contact for its data rows, keeping only
 * the name and number. Both get their ContentResolver from the caller's Context and return a new
 * list on each call.
 */
package com.garnevel.administrator.dradatra.im.phonebook;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import com.garnevel.administrator.dradatra.im.phonebook.bean.PhoneContact;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {


    /**
     * Builds one PhoneContact per phone-number row, so a person with two numbers yields two
     * entries. Any exception while querying or reading is printed and swallowed, and the list
     * collected so far is returned. A null cursor from the query fails at moveToNext and is caught
     * the same way, giving an empty list.
     */
    public static List<PhoneContact> getContactInfo(Context context) {


        List<PhoneContact> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(ContactsContract.CommonDataKinds.Phone
                    .CONTENT_URI, null, null, null, null);
            while (cursor.moveToNext()) {
                PhoneContact phoneContact = new PhoneContact();

                //联系人id
                String contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                //获取名字
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //获取电话
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // The primary sort key and the lookup key are stored with each entry, giving
                // callers a field to order by and the provider's key for finding the contact
                // again.
                String s1 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY));
                String s2 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
                phoneContact.setName(name);
                // Spaces are removed from the number, and a row with no number is skipped.
                if (number == null) {
                    continue;
                }
                phoneContact.setPhone(number.replace(" ", ""));
                phoneContact.setSortKey(s1);
                phoneContact.setLookUpKey(s2);

                list.add(phoneContact);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor even when a read fails partway through.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;

    }

    /**
     * 得到手机通讯录联系人信息
     */
    public static List<PhoneContact> getContactsInfos(Context context) {
        // Returns one PhoneContact per raw contact, so a person merged from several accounts can
        // appear more than once. A raw contact with no phone or name still gets an entry, with
        // those fields never set.
        ContentResolver resolver = context.getContentResolver();
        List<PhoneContact> list = new ArrayList<>();

        Cursor contactsCursor = resolver.query(
                Uri.parse("content://com.android.contacts/raw_contacts"),
                new String[]{BaseColumns._ID}, null, null, null);
        while (contactsCursor.moveToNext()) {
            int id = contactsCursor.getInt(0);

            PhoneContact phoneContact = new PhoneContact();
            // A separate data query runs for each raw contact id and returns DATA1 and the MIME
            // type of each row. DATA1 holds the number for phone rows and the display name for
            // structured-name rows.
            Cursor dataCursor = resolver.query(
                    Uri.parse("content://com.android.contacts/raw_contacts/"
                            + id + "/data"), new String[]{Data.DATA1,
                            Data.MIMETYPE}, null, null, null);
            while (dataCursor.moveToNext()) {
                String data = dataCursor.getString(0);
                String mimetype = dataCursor.getString(1);

                // If a raw contact has several numbers, each later phone row overwrites the
                // previous one, so only the last one read is kept.
                if (Phone.CONTENT_ITEM_TYPE.equals(mimetype)) { // 手机
                    phoneContact.setPhone(data);
                } else if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {
                    phoneContact.setName(data);
                }
            }
            dataCursor.close();
            list.add(phoneContact);
        }
        contactsCursor.close();
        return list;
    }


}
