// Stand-in for the app server's house endpoints: list and map search, room and community details, favourites, viewings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.StubServer.ROUTES;
import static server.StubServer.ok;
import static server.Store.s;

final class HouseApi {

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final String[] SEARCHED = {"roomName", "roomNameEn", "description", "descriptionEn", "roomLable", "roomLableEn"};

    private HouseApi() {
    }

    static void register() {
        ROUTES.put("ldAppIntf/front/houseAct/houseList.html", HouseApi::list);
        ROUTES.put("ldAppIntf/front/houseAct/findByMap.html", HouseApi::map);
        ROUTES.put("ldAppIntf/front/houseAct/roomDetails.html", HouseApi::detail);
        ROUTES.put("ldAppIntf/front/houseAct/aparmentDetails.html", HouseApi::community);
        ROUTES.put("ldAppIntf/front/houseAct/userCollection.html", r -> {
            Store.favoritesOf(s(Store.user(r.get("userId")), "userId")).add(s(room(r), "roomId"));
            return ok(null, "收藏成功", "Added to favourites");
        });
        ROUTES.put("ldAppIntf/front/houseAct/cancelCollection.html", r -> {
            Store.favoritesOf(s(Store.user(r.get("userId")), "userId")).remove(s(room(r), "roomId"));
            return ok(null, "已取消收藏", "Removed from favourites");
        });
        ROUTES.put("ldAppIntf/front/houseAct/userAppointment.html", HouseApi::reserve);
    }

    /** The first number in the text ("45㎡" gives 45), or 0. */
    static double number(String text) {
        Matcher m = NUMBER.matcher(text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    /** The room named by roomId (or else the first of houseId), or a failure. */
    private static JsonObject room(Req r) {
        JsonObject room = Store.room(r.get("roomId"));
        if (room == null && !r.get("houseId").isEmpty()) room = Store.find("rooms", "houseId", r.get("houseId"));
        if (room == null) throw new Fail("房源不存在", "This room does not exist");
        return room;
    }

    /**
     * Whether a room passes the filters the app sends: isComplete (1 whole, 2 shared, 0 any),
     * lowerLimit/upperLimit (rent), lowerArea/upperArea, houseType and houseStatus (any of the
     * listed codes), featureType (all of the listed codes) and keyWord.
     */
    private static boolean matches(JsonObject room, Req r) {
        String complete = r.get("isComplete");
        if (!complete.isEmpty() && !complete.equals("0") && !complete.equals(s(room, "isComplete"))) return false;
        if (!within(number(s(room, "leasePrice")), r.get("lowerLimit"), r.get("upperLimit"))) return false;
        if (!within(number(s(room, "roomArea")), r.get("lowerArea"), r.get("upperArea"))) return false;
        if (!anyOf(r.get("houseType"), s(room, "houseType")) || !anyOf(r.get("houseStatus"), s(room, "houseStatus"))) return false;
        List<String> features = Arrays.asList(s(room, "featureType").split(","));
        for (String f : r.get("featureType").split(",")) if (!f.trim().isEmpty() && !features.contains(f.trim())) return false;
        String key = r.get("keyWord").toLowerCase();
        if (key.isEmpty()) return true;
        JsonObject c = Store.community(s(room, "aparmentId"));
        StringBuilder text = new StringBuilder(s(c, "aparmentName") + " " + s(c, "aparmentNameEn") + " " + s(c, "aparmentAddress") + " " + s(c, "aparmentAddressEn"));
        for (String f : SEARCHED) text.append(' ').append(s(room, f));
        return text.toString().toLowerCase().contains(key);
    }

    private static boolean within(double v, String low, String high) {
        return (low.isEmpty() || v >= number(low)) && (high.isEmpty() || v <= number(high));
    }

    private static boolean anyOf(String codes, String value) {
        if (codes.trim().isEmpty()) return true;
        for (String c : codes.split(",")) if (c.trim().equals(value)) return true;
        return false;
    }

    private static List<JsonObject> found(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr("rooms")) if (matches(e.getAsJsonObject(), r)) out.add(e.getAsJsonObject());
        return out;
    }

    /** One page (pageNo from 1, pageSize rows) of the matching rooms. */
    private static Object list(Req r) {
        int page = Math.max(1, (int) number(r.get("pageNo").isEmpty() ? "1" : r.get("pageNo")));
        int size = Math.max(1, (int) number(r.get("pageSize").isEmpty() ? "10" : r.get("pageSize")));
        List<JsonObject> rooms = found(r);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rooms.size(), page * size); i++) rows.add(Store.card(rooms.get(i)));
        JsonObject o = new JsonObject();
        o.add("allInfoBean", rows);
        return ok(o, "获取成功", "Success");
    }

    /** The communities holding matching rooms, with those rooms. */
    private static Object map(Req r) {
        String userId = r.get("userId");
        List<JsonObject> rooms = found(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr("communities")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject room : rooms) {
                if (!s(room, "aparmentId").equals(s(c, "aparmentId"))) continue;
                JsonObject card = Store.card(room);
                card.addProperty("isCollection", Store.isFavorite(userId, s(room, "roomId")) ? "1" : "0");
                card.addProperty("isAppointment", Store.isBooked(userId, s(room, "roomId")) ? "1" : "0");
                list.add(card);
            }
            if (list.size() == 0) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"aparmentId", "aparmentName", "aparmentNameEn", "latitude", "longitude"}) o.addProperty(f, s(c, f));
            o.addProperty("roomCount", String.valueOf(list.size()));
            o.add("mapRommBeanList", list);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("aparmentMapBeans", out);
        return ok(o, "获取成功", "Success");
    }

    private static Object detail(Req r) {
        JsonObject room = room(r);
        String userId = r.get("userId"), roomId = s(room, "roomId");
        JsonObject c = Store.community(s(room, "aparmentId"));
        JsonArray related = new JsonArray();
        for (JsonElement e : Store.arr("rooms")) {
            JsonObject other = e.getAsJsonObject();
            if (related.size() < 4 && s(other, "aparmentId").equals(s(room, "aparmentId")) && !s(other, "roomId").equals(roomId))
                related.add(Store.card(other));
        }
        JsonObject o = new JsonObject();
        o.add("aparmentInfoBean", HomeApi.communityCard(c));
        o.add("roomDetailsBean", room.deepCopy());
        o.addProperty("isCollection", Store.isFavorite(userId, roomId) ? "1" : "0");
        o.addProperty("isAppointment", Store.isBooked(userId, roomId) ? "1" : "0");
        o.add("relationRoom", related);
        return ok(o, "获取成功", "Success");
    }

    /** The community with its whole (isComplete 1) and shared (isComplete 2) rooms. */
    private static Object community(Req r) {
        JsonObject c = Store.community(r.get("aparmentId"));
        if (c == null) throw new Fail("小区不存在", "This community does not exist");
        JsonArray whole = new JsonArray(), shared = new JsonArray();
        for (JsonElement e : Store.arr("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (s(room, "aparmentId").equals(s(c, "aparmentId"))) (s(room, "isComplete").equals("1") ? whole : shared).add(Store.card(room));
        }
        JsonObject o = new JsonObject();
        o.add("aparmentDetailsBean", c.deepCopy());
        o.addProperty("wholeInt", whole.size());
        o.addProperty("rentsInt", shared.size());
        o.add("houseListBean", whole);
        o.add("rentsRoomBean", shared);
        return ok(o, "获取成功", "Success");
    }

    /** Books a viewing: stored in the shape of MyReservationBean.AppointmentBeansBean, status "0" (to come). */
    private static Object reserve(Req r) {
        JsonObject user = Store.user(r.get("userId"));
        JsonObject room = room(r);
        String userId = s(user, "userId");
        if (r.get("userName").isEmpty() || r.get("userPhone").isEmpty()) throw new Fail("请填写姓名和手机号", "Please enter your name and phone number");
        if (r.get("appointmentTmie").isEmpty()) throw new Fail("请选择看房时间", "Please choose a viewing time");
        if (Store.isBooked(userId, s(room, "roomId"))) throw new Fail("您已预约过该房源", "You have already booked a viewing of this room");
        JsonObject a = Store.card(room);
        a.addProperty("appointmentId", Store.newId());
        a.addProperty("userId", userId);
        a.addProperty("userName", r.get("userName"));
        a.addProperty("userPhone", r.get("userPhone"));
        a.addProperty("memo", r.get("memo"));
        a.addProperty("appointmentTime", r.get("appointmentTmie"));
        a.addProperty("openTime", "");
        a.addProperty("appointmentStatus", "0");
        a.addProperty("isSale", s(room, "saleName").isEmpty() ? "0" : "1");
        Store.appointments.add(a);
        MineApi.booked(a);
        return ok(null, "预约成功", "Viewing booked");
    }
}
