/*
 * Copies cached records into new public model objects. phoneFromRecord does most of the work: it
 * copies the row's own fields, then converts the attached capability and presence with
 * toCapability and toPresence, both of which turn null into null. contactFromFavorite builds only
 * a contact summary, with no details or phones.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.system.SysApi;

/**
 * Turns the cached records into the public models (Phone, Capability, Presence, Contact).
 */
final class ContactConverter {
    private ContactConverter() {
    }

    static Phone findPhone(String number) {
        ContactManager manager = ContactManager.getInstance();
        // Returns null when the manager has no instance yet or has no record for the number.
        return manager == null ? null : phoneFromRecord(manager.getPhoneInfoByNumber(number, true));
    }

    static Phone phoneFromRecord(BuddyPhone r) {
        if (r == null) {
            return null;
        }
        Phone phone = new Phone(r.getNumber());
        phone.setId(r.getId());
        phone.setContactId(r.getContactId());
        phone.setDisplayname(r.getDisplayName());
        phone.setType(r.getType());
        phone.setSortkey(r.getSortKey());
        phone.setPhotoid(r.getPhotoId());
        phone.setSearchMatchInfo(r.getMatchInfo());
        CapabilityInfo cap = r.getCapability();
        PresenceInfo pres = r.getPresence();
        phone.setCapability(toCapability(cap));
        // The presence photo is keyed by the formatted number, not the raw one.
        phone.setPres(toPresence(pres, SysApi.PhoneUtils.phoneNumFomat(r.getNumber())));
        // The nickname comes only from presence; without presence it stays unset.
        if (pres != null) {
            phone.setNickName(pres.nickName);
        }
        // With no capability attached, all three fields get ContactApi.USER_TYPE_NOT_RCS.
        // Otherwise type and service status come from the capability, and status comes from
        // BuddyPhone.getStatus, which passes both capability and presence to CapqUtil.
        phone.setRCSType(cap == null ? ContactApi.USER_TYPE_NOT_RCS : cap.getRcsType());
        phone.setStatus(cap == null ? ContactApi.USER_TYPE_NOT_RCS : r.getStatus());
        phone.setServiceStatus(cap == null ? ContactApi.USER_TYPE_NOT_RCS : cap.getServiceStatus());
        return phone;
    }

    static Capability toCapability(CapabilityInfo info) {
        if (info == null) {
            return null;
        }
        Capability c = new Capability();
        c.setIsSuptIm(info.isSuptIm());
        c.setIsSuptFt(info.isSuptFt());
        c.setIsSuptIs(info.isSuptIs());
        c.setVsSuptVs(info.isSuptVs());
        c.setIsSuptSp(info.isSuptSp());
        c.setIsSuptDp(info.isSuptDp());
        c.setIsSuptMt(info.isSuptMt());
        c.setIsSuptCs(info.isSuptCs());
        c.setIsSuptAc(info.isSuptAc());
        c.setIsSuptVc(info.isSuptVc());
        c.setIsSuptSms(info.isSuptSms());
        c.setIsSuptLs(info.isSuptLs());
        c.setIsSuptNab(info.isSuptNab());
        c.setIsSuptPs(info.isSuptPs());
        c.setIsSuptFTvHTTP(info.isSuptFTvHTTP());
        c.setLastCheckTime(info.getLastCheckTime());
        return c;
    }

    static Presence toPresence(PresenceInfo info, String number) {
        if (info == null) {
            return null;
        }
        Presence p = new Presence();
        p.setFriendRelation(info.relation);
        p.setPresToHashMap(Presence.TYPE_NOTE, info.note);
        p.setPresToHashMap(Presence.TYPE_NICKNAME, info.nickName);
        p.setPresToHashMap(Presence.TYPE_HOMEPAGE, info.homePage);
        p.setPresToHashMap(Presence.TYPE_SNS_ACCESS_INFO, info.socialNetwork);
        p.setPresToHashMap(Presence.TYPE_NOTENAME, info.noteName);
        // A null number leaves the photo entry out.
        if (number != null) {
            p.setPresPhotoToHashMap(Presence.TYPE_PHOTO, number);
        }
        return p;
    }

    /**
     * fr must not be null. A new SearchMatchInfo is built from its three match fields on every
     * call.
     */
    static Contact contactFromFavorite(FavoriteRecord fr) {
        Contact c = new Contact();
        c.setContactId(fr.getContactId());
        c.setDisplayName(fr.getDisplayName());
        c.setPhotoId(fr.getPhotoId());
        c.setSortkey(fr.getSortkey());
        c.setRcsUser(fr.isRcsUser());
        c.setStatus(fr.getStatus());
        c.setNote(fr.getNote());
        c.setDomains(fr.getDomains());
        c.setSearchMatchInfo(new SearchMatchInfo(fr.getSearchMatchContent(), fr.getSearchMatchBegin(), fr.getSearchMatchEnd()));
        return c;
    }
}
