// Stand-in for the app server's home-page endpoints: home data, hot keys, repair and cleaning orders, uploads, roommates, entrusting.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StubServer.Fail;
import server.StubServer.Part;
import server.StubServer.Req;

import static server.StubServer.ROUTES;
import static server.StubServer.ok;
import static server.Store.s;

final class HomeApi {

    private static final String[] ROOMMATE_FIELDS = {"userId", "intentionArea", "checkinTime", "checkinTimeEn", "checkinPerson",
            "roommateSex", "roommateSexEn", "roommateOccupation", "budget", "memo"};

    private HomeApi() {
    }

    static void register() {
        ROUTES.put("ldAppIntf/front/indexAct/indexInfo.html", HomeApi::home);
        ROUTES.put("ldAppIntf/front/systemTypeAct/getHotKey.html", r -> ok(AccountApi.types("hotKeys"), "获取成功", "Success"));
        ROUTES.put("ldAppIntf/front/workSheetAct/getQuestions.html", HomeApi::questions);
        ROUTES.put("ldAppIntf/front/workSheetAct/createOrder.html", HomeApi::repairOrder);
        ROUTES.put("ldAppIntf/front/systemTypeAct/getCleanTypes.html", r -> ok(AccountApi.types("cleanTypes"), "获取成功", "Success"));
        ROUTES.put("ldAppIntf/front/workSheetAct/createClean.html", HomeApi::cleanOrder);
        ROUTES.put("ldAppManage/front/fileUploadAct/uploadFile.html", HomeApi::upload);
        ROUTES.put("ldAppIntf/front/indexAct/findRoommate.html", HomeApi::roommate);
        ROUTES.put("ldAppIntf/front/indexAct/roommateInfo.html", HomeApi::roommateInfo);
        ROUTES.put("ldAppIntf/front/indexAct/houseEntrust.html", HomeApi::entrust);
    }

    /** A community as lists show it: its first image and its lowest rent. */
    static JsonObject communityCard(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("aparmentImg", s(c, "aparmentImg").split(";")[0]);
        int low = Integer.MAX_VALUE;
        for (JsonElement e : Store.arr("rooms")) {
            if (s(e.getAsJsonObject(), "aparmentId").equals(s(c, "aparmentId")))
                low = Math.min(low, (int) HouseApi.number(s(e.getAsJsonObject(), "leasePrice")));
        }
        o.addProperty("lowPrice", low == Integer.MAX_VALUE ? "" : String.valueOf(low));
        return o;
    }

    private static Object home(Req r) {
        JsonArray rooms = new JsonArray(), communities = new JsonArray();
        for (JsonElement e : Store.arr("rooms")) {
            if (s(e.getAsJsonObject(), "recommend").equals("1")) rooms.add(Store.card(e.getAsJsonObject()));
        }
        for (JsonElement e : Store.arr("communities")) communities.add(communityCard(e.getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.add("bannerBeanList", Store.arr("banners").deepCopy());
        o.add("indexRoomBeans", rooms);
        o.add("indexAparmentBeans", communities);
        return ok(o, "获取成功", "Success");
    }

    private static Object questions(Req r) {
        JsonObject type = Store.find("repairTypes", "typeId", r.get("workTypeId"));
        JsonObject o = new JsonObject();
        o.add("questionBeans", type == null ? new JsonArray() : type.getAsJsonArray("questions").deepCopy());
        return ok(o, "获取成功", "Success");
    }

    /** The user's room, or a failure when the user has not checked in. */
    private static JsonObject tenant(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        if (r.get("roomId").isEmpty() && s(user, "roomId").isEmpty()) throw new Fail("您还未办理入住", "You have not checked in yet");
        if (r.get("appointmentTime").isEmpty()) throw new Fail("请选择预约时间", "Please choose a time");
        return user;
    }

    private static Object repairOrder(Req r) {
        JsonObject user = tenant(r);
        JsonObject type = Store.find("repairTypes", "typeId", r.get("workType"));
        if (type == null) throw new Fail("请选择报修类型", "Please choose a repair type");
        if (r.get("workContent").isEmpty()) throw new Fail("请描述问题", "Please describe the problem");
        JsonObject o = new JsonObject();
        o.addProperty("workId", Store.newId());
        o.addProperty("userId", s(user, "userId"));
        o.addProperty("roomId", r.p.containsKey("roomId") ? r.get("roomId") : s(user, "roomId"));
        o.addProperty("houseId", s(user, "houseId"));
        o.addProperty("workType", s(type, "typeName"));
        o.addProperty("workContent", r.get("workContent"));
        o.addProperty("photoImg_url", r.get("photoImg_url"));
        o.addProperty("video_url", r.get("video_url"));
        o.addProperty("appointmentTime", r.get("appointmentTime"));
        o.addProperty("completeTime", "");
        o.addProperty("workPrice", "0");
        o.addProperty("workStatus", "1");
        Store.workOrders.add(o);
        return ok(null, "报修成功", "Repair order placed");
    }

    private static Object cleanOrder(Req r) {
        JsonObject user = tenant(r);
        if (r.get("cleanType").isEmpty()) throw new Fail("请选择保洁类型", "Please choose a cleaning type");
        StringBuilder names = new StringBuilder();
        double price = 0;
        for (String id : r.get("cleanType").split(",")) {
            JsonObject type = Store.find("cleanTypes", "typeId", id.trim());
            if (type == null) throw new Fail("保洁类型不存在", "Unknown cleaning type");
            names.append(names.length() == 0 ? "" : ";").append(s(type, "typeName"));
            price += HouseApi.number(s(type, "price"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("cleaningId", Store.newId());
        o.addProperty("userId", s(user, "userId"));
        o.addProperty("roomId", r.p.containsKey("roomId") ? r.get("roomId") : s(user, "roomId"));
        o.addProperty("houseId", r.p.containsKey("houseId") ? r.get("houseId") : s(user, "houseId"));
        o.addProperty("cleaningType", names.toString());
        o.addProperty("orderContent", r.get("content"));
        o.addProperty("appointmentTime", r.get("appointmentTime"));
        o.addProperty("completeTime", "");
        o.addProperty("cleanPrice", String.valueOf((int) price));
        o.addProperty("cleaningStatus", "1");
        Store.cleanOrders.add(o);
        return ok(null, "下单成功", "Cleaning booked");
    }

    /** Keeps each file and answers the URLs it is served at, joined with ",". */
    private static Object upload(Req r) {
        Store.user(r.get("userId"));
        if (r.files.isEmpty()) throw new Fail("请选择文件", "No file was sent");
        StringBuilder urls = new StringBuilder();
        for (Part f : r.files) {
            String name = Store.newId() + "_" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            Store.files.put(name, f.data);
            urls.append(urls.length() == 0 ? "" : ",").append(Store.base).append("files/").append(name);
        }
        return ok(urls.toString(), "上传成功", "Uploaded");
    }

    private static Object roommate(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        if (r.get("intentionArea").isEmpty()) throw new Fail("请输入意向区域", "Please enter the area you want");
        JsonObject o = blankRoommate(s(user, "userId"));
        for (String f : ROOMMATE_FIELDS) if (r.p.containsKey(f)) o.addProperty(f, r.get(f));
        String[] d = r.get("checkinTime").split("-");
        if (d.length == 3) o.addProperty("checkinTimeEn", d[2] + "-" + d[1] + "-" + d[0]);
        String sex = r.get("roommateSex");
        o.addProperty("roommateSex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : sex.isEmpty() ? "" : "保密");
        o.addProperty("roommateSexEn", sex.equals("1") ? "Male" : sex.equals("2") ? "Female" : sex.isEmpty() ? "" : "Secret");
        Store.roommates.put(s(user, "userId"), o);
        return ok(null, "发布成功", "Published");
    }

    private static JsonObject blankRoommate(String userId) {
        JsonObject o = new JsonObject();
        for (String f : ROOMMATE_FIELDS) o.addProperty(f, "");
        o.addProperty("userId", userId);
        return o;
    }

    private static Object roommateInfo(Req r) {
        String userId = s(Store.user(r.get("userId")), "userId");
        JsonObject saved = Store.roommates.get(userId);
        JsonObject o = new JsonObject();
        o.add("roommateBean", saved == null ? blankRoommate(userId) : saved.deepCopy());
        return ok(o, "获取成功", "Success");
    }

    private static Object entrust(Req r) {
        if (r.get("entrustedPhone").isEmpty()) throw new Fail("请输入手机号", "Please enter a phone number");
        JsonObject o = new JsonObject();
        o.addProperty("client", r.get("client"));
        o.addProperty("entrustedPhone", r.get("entrustedPhone"));
        o.addProperty("createTime", Store.now("yyyy-MM-dd HH:mm"));
        Store.entrusts.add(o);
        return ok(null, "提交成功，我们会尽快联系您", "Submitted, we will contact you soon");
    }
}
