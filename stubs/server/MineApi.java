// Stand-in for the app server's "mine" endpoints: messages, guide, favourites, viewings, bills, bookings, contracts, roommates, complaints, service orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.StubServer.ROUTES;
import static server.StubServer.ok;
import static server.Store.s;

final class MineApi {

    private static final String P = "ldAppIntf/front/";
    /** A booking's own fields on its form; the tenant's come from the user, the company's from data.json's "bookingForm". */
    private static final String[] FORM_FIELDS = {"address", "housingTime", "monthPay", "rentDeposit", "bookAmount", "userSignImg", "saleSignImg",
            "stayTerm", "personCount", "furniture", "listFurniture", "listFurnitureNew", "moreDemand", "whiteFuel", "modcaDeposit",
            "elevatorCardDeposit", "appointmentId"};

    private MineApi() {
    }

    static void register() {
        ROUTES.put(P + "userMsgAct/bulletinList.html", r -> list("bullentBeans", page(r, 15, Store.messages, userId(r), null, null)));
        ROUTES.put(P + "userMsgAct/readBulletin.html", MineApi::readMessage);
        ROUTES.put(P + "userMsgAct/delBulletin.html", MineApi::delMessage);
        ROUTES.put(P + "roomGuideAct/roomGuideList.html", MineApi::guide);
        ROUTES.put(P + "userAct/myCollection.html", MineApi::favorites);
        ROUTES.put(P + "userAct/userAppointment.html", r -> list("appointmentBeans",
                newest(mine(Store.appointments, userId(r), "appointmentStatus", r.get("appointmentStatus")))));
        ROUTES.put(P + "houseAct/cancelAppointment.html", r -> {
            Store.appointments.remove(owned(Store.appointments, "appointmentId", r.get("appointmentId"), r));
            return ok(null, "已取消预约", "Viewing cancelled");
        });
        ROUTES.put(P + "billAct/userBillList.html", r -> list("userBillBeans", page(r, 10, Store.bills, userId(r), "billStatus", r.get("billStatus"))));
        ROUTES.put(P + "billAct/changeStatus.html", MineApi::payBill);
        ROUTES.put(P + "orderAct/orderList.html", MineApi::books);
        ROUTES.put(P + "orderAct/formDetails.html", MineApi::bookForm);
        ROUTES.put(P + "orderAct/importantitems.html", r -> {
            JsonElement notes = Store.data.getAsJsonObject("companyNotes").get(r.get("companyId"));
            if (notes == null) throw new Fail("没有注意事项", "No notes for this company");
            return ok(one("importantTtems", notes), "获取成功", "Success");
        });
        ROUTES.put(P + "orderAct/paperInfo.html", r -> {
            JsonElement papers = Store.data.getAsJsonObject("papers").get(s(booking(r), "userId"));
            return ok(one("BookingPapersBean", papers == null ? new JsonArray() : papers.deepCopy()), "获取成功", "Success");
        });
        ROUTES.put(P + "orderAct/billInfo.html", MineApi::deposit);
        ROUTES.put(P + "orderAct/orderSign.html", MineApi::signBooking);
        ROUTES.put(P + "orderAct/billupdate.html", MineApi::payDeposit);
        ROUTES.put(P + "contractAct/contractList.html", MineApi::contracts);
        ROUTES.put(P + "contractAct/userSgin.html", MineApi::signContract);
        ROUTES.put(P + "contractAct/exchangeIndfo.html", MineApi::changeHouse);
        ROUTES.put(P + "userComplaintAct/roomMateInfo.html", r -> ok(one("roomMateBean", flat(Store.user(r.get("userId")))), "获取成功", "Success"));
        ROUTES.put(P + "userComplaintAct/getComplaintType.html", r -> ok(AccountApi.types("complaintTypes"), "获取成功", "Success"));
        ROUTES.put(P + "userComplaintAct/userComplaint.html", MineApi::complaint);
        ROUTES.put(P + "workSheetAct/workSheetList.html", r -> list("workListBean", services(Store.workOrders, "workStatus", r)));
        ROUTES.put(P + "workSheetAct/cleanOrderList.html", r -> list("cleanListBean", services(Store.cleanOrders, "cleaningStatus", r)));
        ROUTES.put(P + "workSheetAct/celWorkOrder.html", r -> cancel(owned(Store.workOrders, "workId", r.get("workId"), r), "workStatus"));
        ROUTES.put(P + "workSheetAct/celCleanOrder.html", r -> cancel(owned(Store.cleanOrders, "cleaningId", r.get("cleanId"), r), "cleaningStatus"));
        ROUTES.put(P + "workSheetAct/workEvaluate.html", r -> rate(owned(Store.workOrders, "workId", r.get("workId"), r), "workStatus", r));
        ROUTES.put(P + "workSheetAct/cleanEvaluate.html", r -> rate(owned(Store.cleanOrders, "cleaningId", r.get("cleanId"), r), "cleaningStatus", r));
    }

    /** Loads the data file's messages, bills, bookings, contracts, viewings and service orders (called by Store on reload). */
    static void seed() {
        copy("messages", Store.messages);
        copy("bills", Store.bills);
        copy("bookings", Store.bookings);
        copy("contracts", Store.contracts);
        copy("workOrders", Store.workOrders);
        copy("cleanOrders", Store.cleanOrders);
        for (JsonElement e : Store.arr("appointments")) {
            JsonObject room = Store.room(s(e.getAsJsonObject(), "roomId"));
            JsonObject a = Store.card(room);
            for (String k : e.getAsJsonObject().keySet()) a.add(k, e.getAsJsonObject().get(k).deepCopy());
            a.addProperty("isSale", s(room, "saleName").isEmpty() ? "0" : "1");
            Store.appointments.add(a);
        }
        for (String id : Store.users.keySet()) unread(id);
    }

    /** Tells the user that a viewing was booked (called by HouseApi). */
    static void booked(JsonObject a) {
        notice(s(a, "userId"), "预约看房成功", "Viewing booked",
                "您已预约" + s(a, "roomName") + "的看房，时间：" + s(a, "appointmentTime") + "。",
                "You booked a viewing of " + s(a, "roomNameEn") + " at " + s(a, "appointmentTime") + ".");
    }

    private static void notice(String userId, String title, String titleEn, String content, String contentEn) {
        JsonObject m = new JsonObject();
        m.addProperty("bullentId", Store.newId());
        m.addProperty("userId", userId);
        m.addProperty("bullentTitle", title);
        m.addProperty("bullentTitleEn", titleEn);
        m.addProperty("bullentContent", content);
        m.addProperty("bullentContentEn", contentEn);
        m.addProperty("bulletinType", "1");
        m.addProperty("isRead", "0");
        m.addProperty("sendTime", Store.now("yyyy-MM-dd HH:mm"));
        Store.messages.add(0, m);
        unread(userId);
    }

    /** Keeps the user's unReadCount (shown on the mine page) equal to the unread messages. */
    private static void unread(String userId) {
        JsonObject user = Store.users.get(userId);
        if (user != null) user.addProperty("unReadCount", String.valueOf(mine(Store.messages, userId, "isRead", "0").size()));
    }

    private static void copy(String key, List<JsonObject> into) {
        for (JsonElement e : Store.arr(key)) into.add(e.getAsJsonObject().deepCopy());
    }

    private static String userId(Req r) {
        return s(Store.user(r.get("userId")), "userId");
    }

    /** The items of that user whose field equals value (any value when it is empty). */
    private static List<JsonObject> mine(List<JsonObject> items, String userId, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (s(o, "userId").equals(userId) && (field == null || value.isEmpty() || s(o, field).equals(value))) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        Collections.reverse(items);
        return items;
    }

    /** One page (pageNo from 1) of the user's matching items. */
    private static List<JsonObject> page(Req r, int size, List<JsonObject> items, String userId, String field, String value) {
        List<JsonObject> all = mine(items, userId, field, value);
        int no = Math.max(1, (int) HouseApi.number(r.get("pageNo").isEmpty() ? "1" : r.get("pageNo")));
        if (!r.get("pageSize").isEmpty()) size = Math.max(1, (int) HouseApi.number(r.get("pageSize")));
        int from = Math.min(all.size(), (no - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject list(String key, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o.deepCopy());
        return ok(one(key, a), "获取成功", "Success");
    }

    /** The item with that id; a failure when there is none or when the request names another user. */
    private static JsonObject owned(List<JsonObject> items, String idKey, String id, Req r) {
        for (JsonObject o : items) {
            if (!id.isEmpty() && s(o, idKey).equals(id)) {
                if (!r.get("userId").isEmpty() && !r.get("userId").equals(s(o, "userId"))) break;
                return o;
            }
        }
        throw new Fail("记录不存在", "Not found");
    }

    private static double amount(String text) {
        double v = HouseApi.number(text);
        if (v <= 0) throw new Fail("请输入金额", "Please enter the amount");
        return v;
    }

    private static Object readMessage(Req r) {
        JsonObject m = owned(Store.messages, "bullentId", r.get("bulletinId"), r);
        Store.user(r.get("userId"));
        m.addProperty("isRead", "1");
        unread(s(m, "userId"));
        return ok(one("bullentBean", m.deepCopy()), "获取成功", "Success");
    }

    private static Object delMessage(Req r) {
        JsonObject m = owned(Store.messages, "bullentId", r.get("bulletinId"), r);
        Store.user(r.get("userId"));
        Store.messages.remove(m);
        unread(s(m, "userId"));
        return ok(null, "删除成功", "Deleted");
    }

    private static Object guide(Req r) {
        List<JsonObject> guides = new ArrayList<>();
        copy("liveGuides", guides);
        guides.sort((a, b) -> Double.compare(HouseApi.number(s(a, "sort")), HouseApi.number(s(b, "sort"))));
        return list("roomGuideBeans", guides);
    }

    /** The favoured rooms: roomStatus "0" while the room is to let, isAppointment "1" while a viewing is to come. */
    private static Object favorites(Req r) {
        String userId = userId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (!Store.isFavorite(userId, s(room, "roomId"))) continue;
            JsonObject c = Store.card(room);
            c.addProperty("roomStatus", s(room, "houseStatus").equals("0") ? "0" : "1");
            c.addProperty("isAppointment", Store.isBooked(userId, s(room, "roomId")) ? "1" : "0");
            out.add(c);
        }
        return list("myCollectionBeans", out);
    }

    /** Takes a receipt for a bill still to pay (entryStaus -1, or 2 when rejected): it goes under review (billStatus 0, entryStaus 1). */
    private static Object payBill(Req r) {
        JsonObject bill = owned(Store.bills, "billId", r.get("billId"), r);
        if (!Arrays.asList("-1", "2").contains(s(bill, "entryStaus"))) throw new Fail("该账单已提交凭证", "A receipt was already sent for this bill");
        if (r.get("billUrl").isEmpty()) throw new Fail("请上传凭证", "Please upload the receipt");
        amount(r.get("payAccount"));
        bill.addProperty("billImg", r.get("billUrl").replace(',', ';'));
        bill.addProperty("payAccount", r.get("payAccount"));
        bill.addProperty("entryStaus", "1");
        bill.addProperty("billStatus", "0");
        bill.addProperty("returnReason", "");
        return ok(null, "提交成功，等待审核", "Submitted, awaiting review");
    }

    private static Object books(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : mine(Store.bookings, userId(r), null, null)) {
            JsonObject room = Store.card(Store.room(s(b, "roomId")));
            JsonObject o = b.deepCopy();
            for (String f : new String[]{"roomImg", "roomName", "roomNameEn"}) o.addProperty(f, s(room, f));
            out.add(o);
        }
        return list("bookingBeans", out);
    }

    private static JsonObject booking(Req r) {
        return owned(Store.bookings, "bookId", r.get("bookingId"), r);
    }

    private static Object bookForm(Req r) {
        JsonObject b = booking(r);
        JsonObject user = Store.user(s(b, "userId"));
        JsonObject form = Store.data.getAsJsonObject("bookingForm").deepCopy();
        form.remove("billMemo");
        form.addProperty("bookingId", Integer.parseInt(s(b, "bookId")));
        form.addProperty("name", s(user, "userName"));
        form.addProperty("telPhone", s(user, "userPhone"));
        JsonElement papers = Store.data.getAsJsonObject("papers").get(s(b, "userId"));
        form.add("listPapers", papers == null ? new JsonArray() : papers.deepCopy());
        for (String f : FORM_FIELDS) form.add(f, b.get(f).deepCopy());
        return ok(one("bookingDetailsBean", form), "获取成功", "Success");
    }

    private static Object deposit(Req r) {
        JsonObject b = booking(r);
        JsonObject o = new JsonObject();
        o.add("billMemo", Store.data.getAsJsonObject("bookingForm").get("billMemo"));
        o.add("bookAmount", b.get("bookAmount"));
        JsonArray imgs = new JsonArray();
        for (String u : s(b, "billImg").split(";")) if (!u.isEmpty()) imgs.add(u);
        o.add("billImg", imgs);
        return ok(one("BookingBillBean", o), "获取成功", "Success");
    }

    /** isSign: "0" the landlord has not signed yet, "2" waiting for the tenant, "1" signed. */
    private static Object signBooking(Req r) {
        JsonObject b = booking(r);
        if (r.get("sginUrl").isEmpty()) throw new Fail("请先签名", "Please sign first");
        if (s(b, "isSign").equals("1")) throw new Fail("预定单已签署", "This booking is already signed");
        if (!s(b, "isSign").equals("2")) throw new Fail("房东尚未签署", "The landlord has not signed yet");
        b.addProperty("userSignImg", r.get("sginUrl"));
        b.addProperty("isSign", "1");
        return ok(null, "签署成功", "Signed");
    }

    private static Object payDeposit(Req r) {
        JsonObject b = booking(r);
        if (!s(b, "billImg").isEmpty()) throw new Fail("定金凭证已上传", "The deposit receipt was already sent");
        if (r.get("billImg").isEmpty()) throw new Fail("请上传凭证", "Please upload the receipt");
        b.addProperty("bookAmount", Math.round(amount(r.get("bookAmount"))));
        b.addProperty("billImg", r.get("billImg").replace(',', ';'));
        return ok(null, "提交成功", "Submitted");
    }

    /** contractStatus: 1 to sign, 2 in effect, 3 a renewal / change / leaving request under review, 4 ended. */
    private static Object contracts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(Store.contracts, userId(r), "contractStatus", r.get("contractStatus"))) {
            JsonObject o = c.deepCopy();
            JsonObject room = Store.room(s(c, "roomId"));
            o.addProperty("roomName", s(room, "roomName"));
            o.addProperty("roomNameEn", s(room, "roomNameEn"));
            out.add(o);
        }
        return list("retData", out);
    }

    /** signStatus: "2" waiting for the tenant's signature, "1" signed. */
    private static Object signContract(Req r) {
        JsonObject c = owned(Store.contracts, "contractId", r.get("contractId"), r);
        if (r.get("sginUrl").isEmpty()) throw new Fail("请先签名", "Please sign first");
        if (!s(c, "signStatus").equals("2")) throw new Fail("合同已签署", "This contract is already signed");
        c.addProperty("userSignImg", r.get("sginUrl"));
        c.addProperty("signStatus", "1");
        c.addProperty("signTime", Store.now("yyyy-MM-dd"));
        c.addProperty("signTimeEn", Store.now("dd-MM-yyyy"));
        return ok(null, "签署成功", "Signed");
    }

    /** exchangeType 1 change house, 2 renew, 3 leave: a contract in effect goes under review (status 3). */
    private static Object changeHouse(Req r) {
        String userId = userId(r);
        JsonObject c = owned(Store.contracts, "contractId", r.get("contractId"), r);
        int kind = Arrays.asList("1", "2", "3").indexOf(r.get("exchangeType"));
        if (kind < 0) throw new Fail("申请类型错误", "Unknown request type");
        if (!s(c, "contractStatus").equals("2")) throw new Fail("只有履行中的合同可以申请", "Only a contract in effect can take this request");
        String[] zh = {"换房", "续租", "退租"}, en = {"change rooms", "renew the lease", "end the lease"};
        c.addProperty("contractStatus", "3");
        c.addProperty("exchangeType", r.get("exchangeType"));
        notice(userId, zh[kind] + "申请已提交", "Request received", "您的合同" + s(c, "contractNo") + "的" + zh[kind] + "申请已提交，管家会尽快联系您。",
                "Your request to " + en[kind] + " (contract " + s(c, "contractNo") + ") was received; your butler will contact you soon.");
        return ok(null, "申请已提交", "Request submitted");
    }

    /** The user's flat with the other rooms in it (room_id is the room number: "r103" is 103). */
    private static JsonObject flat(JsonObject user) {
        JsonElement f = Store.data.getAsJsonObject("flats").get(s(user, "houseId"));
        JsonObject o = f == null ? new JsonObject() : f.getAsJsonObject().deepCopy();
        JsonArray rooms = new JsonArray();
        if (f != null) {
            for (JsonElement e : o.getAsJsonArray("roomInfoBeans")) {
                if (e.getAsJsonObject().get("room_id").getAsInt() != (int) HouseApi.number(s(user, "roomId"))) rooms.add(e);
            }
        }
        for (String k : new String[]{"houseImg", "houseName", "houseNameEn"}) if (!o.has(k)) o.addProperty(k, "");
        o.add("roomInfoBeans", rooms);
        return o;
    }

    private static Object complaint(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        if (r.get("complaintType").isEmpty()) throw new Fail("请选择投诉类型", "Please choose a complaint type");
        for (String t : r.get("complaintType").split(",")) {
            if (Store.find("complaintTypes", "typeId", t.trim()) == null) throw new Fail("投诉类型不存在", "Unknown complaint type");
        }
        if (r.get("complaintContent").isEmpty()) throw new Fail("请输入投诉内容", "Please describe the problem");
        boolean found = false;
        for (JsonElement e : flat(user).getAsJsonArray("roomInfoBeans")) found |= s(e.getAsJsonObject(), "room_id").equals(r.get("roomId"));
        if (!found) throw new Fail("该房间不在您的房源中", "This room is not in your flat");
        JsonObject c = new JsonObject();
        c.addProperty("complaintId", Store.newId());
        for (String f : new String[]{"userId", "roomId", "complaintType", "complaintContent"}) c.addProperty(f, r.get(f));
        c.addProperty("createTime", Store.now("yyyy-MM-dd HH:mm"));
        Store.complaints.add(c);
        return ok(null, "投诉已提交", "Complaint submitted");
    }

    /** Status 1 waiting, 3 sent, 5 done and to rate, 6 rated, 2 cancelled (not listed); newest first. */
    private static List<JsonObject> services(List<JsonObject> orders, String status, Req r) {
        List<JsonObject> out = newest(mine(orders, userId(r), null, null));
        out.removeIf(o -> s(o, status).equals("2"));
        return out;
    }

    private static Object cancel(JsonObject order, String status) {
        if (!s(order, status).equals("1")) throw new Fail("订单已派单，无法取消", "This order was already dispatched and can't be cancelled");
        order.addProperty(status, "2");
        return ok(null, "已取消预约", "Booking cancelled");
    }

    private static Object rate(JsonObject order, String status, Req r) {
        if (!s(order, status).equals("5")) throw new Fail("该订单暂不能评价", "This order can't be rated now");
        double stars = HouseApi.number(r.get("startCount"));
        if (stars < 1 || stars > 5) throw new Fail("请选择评分", "Please choose a rating");
        order.addProperty("startCount", stars == Math.floor(stars) ? String.valueOf((int) stars) : String.valueOf(stars));
        order.addProperty("evaContent", r.get("evaContent"));
        order.addProperty("evaFlag", r.get("evaFlag"));
        order.addProperty(status, "6");
        return ok(null, "评价成功", "Thanks for your rating");
    }
}
