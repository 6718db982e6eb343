/*
 * Fills RegisterInfoActivity page by page as a driver would and then reads the server's copy back
 * through the repository. Documents come from card images: pick supplies a chosen file and shoot a
 * camera photo. A check mark appearing signals that the upload, and for ID card and licence the
 * OCR, succeeded. The first test covers a line without a car page. The second edits a rejected
 * line with a car page, where the model comes back from RegisterCarActivity. The third checks the
 * toasts for a missing city, unreadable documents and an empty file.
 */
package com.dravibex.driver.module.register;

import static com.dravibex.driver.module.register.Ui.card;
import static com.dravibex.driver.module.register.Ui.follow;
import static com.dravibex.driver.module.register.Ui.pick;
import static com.dravibex.driver.module.register.Ui.shoot;
import static com.dravibex.driver.module.register.Ui.tapRow;
import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.databinding.CarInfoBaseBinding;
import com.dravibex.driver.databinding.DriverCertBaseBinding;
import com.dravibex.driver.databinding.FragmentCarInfoBinding;
import com.dravibex.driver.databinding.HomeBannerBinding;
import com.dravibex.driver.databinding.PickCityBinding;
import com.dravibex.driver.databinding.StepPagerBindingBase;
import com.dravibex.driver.module.pickaddress.PickCityActivity;
import com.dravibex.driver.module.register.frag.CarInfoFragment;
import com.dravibex.driver.module.register.frag.PersonInfoFragment;
import com.dravibex.driver.module.register.frag.SubmitReviewFragment;
import com.zdkj.utils.util.TimeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.RegisterPaths;

/**
 * The registration form (person page with ID card and licence read by OCR, car page, summary) reaches the
 * server, which puts the line under review. Card photos are drawn with the CJK fonts of Robolectric's native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterInfoActivityTest extends RegisterTestBase {
    /**
     * Expected toast for a document the reading refuses; both the ID card and the licence failures
     * show it.
     */
    private static final String BAD_PHOTO = "图片信息有误，请重新上传";

    /**
     * Pages live as fragments of the activity's manager, so the first fragment of the requested
     * class is returned.
     */
    private static <F extends Fragment> F page(RegisterInfoActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * With no arguments the card carries the default lines. The refusal test passes its own lines
     * to get a card that is not accepted.
     */
    private static File idCard(String... lines) throws Exception {
        return card("idcard", lines.length > 0 ? lines : new String[]{"姓名 张伟", "性别 男 民族 汉", "出生 1988年5月6日",
                "住址 广东省潮州市湘桥区西马路1号", "公民身份号码 445102198805061234"});
    }

    private static void waitShown(View check) {
        idleUntil(() -> check.getVisibility() == View.VISIBLE);
    }

    private static RegisterInfoBean submitted() {
        return await(RepositoryProvider.getDataRepository().getRegistedInfo()).getData().getRegistedInfo();
    }

    @Test
    public void newDriverRegistersForDesignatedDrivingWithReadDocuments() throws Exception {
        // Unlike newDriver(1) elsewhere, this driver has submitted nothing, so the
        // designated-driving row opens an empty form.
        newDriver();
        DriversRegisterActivity lines = start(DriversRegisterActivity.class, null);
        assertTrue(tapRow(((HomeBannerBinding) views(lines)).appSmartRefreshOfRecyclerview.recyclerView, "代驾司机"));
        RegisterInfoActivity screen = follow(nextScreen(), RegisterInfoActivity.class);
        StepPagerBindingBase steps = views(screen);
        DriverCertBaseBinding person = views(page(screen, PersonInfoFragment.class));

        person.clCity.performClick();
        PickCityActivity cities = follow(nextScreen(), PickCityActivity.class);
        assertTrue(tapRow(((PickCityBinding) views(cities)).indexableLayout, "潮州市"));
        assertEquals("潮州市", person.tvCity.getText().toString());

        person.clPortrait.performClick();
        // The portrait and the hand-held card are picked files, while the ID card front and the
        // licence are shot, so both paths are covered.
        pick(screen, card("head", "头像"));
        waitShown(person.portraitCheck);
        person.clIdcardFront.performClick();
        shoot(screen, idCard());
        waitShown(person.idcardFrontCheck);
        person.clIdcardFront2.performClick();
        pick(screen, card("handheld", "手持身份证"));
        waitShown(person.idcardFront2Check);
        person.clJsz.performClick();
        shoot(screen, card("jsz", "证号 445102198805061234", "姓名 张伟", "性别 男", "国籍 中国", "住址 广东省潮州市",
                "出生日期 1988-05-06", "初次领证日期 2010-07-01", "准驾车型 C1", "有效期限 2016-07-01至2026-07-01"));
        waitShown(person.jszCheck);

        // For this line the second page is already the summary: the pager is on item 1, the button
        // reads as submit and the car section is hidden.
        steps.tvNextStep.performClick();
        settle();
        assertEquals(1, steps.viewPager.getCurrentItem());
        assertEquals("确认提交", steps.tvNextStep.getText().toString());
        SubmitReviewFragment submit = page(screen, SubmitReviewFragment.class);
        assertEquals(View.GONE, ((CarInfoBaseBinding) views(submit)).carInfoLayout.getVisibility());
        View summary = submit.getView();
        // Values read from the ID card and the licence must appear on the summary.
        for (String shown : new String[]{"潮州市", "张伟", "445102198805061234", "C1", "2010-07-01"}) {
            assertNotNull(shown, withText(summary, shown));
        }

        steps.tvNextStep.performClick();
        Intent review = nextScreen();
        assertEquals(RegisterReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(2, ((RegistedTypeItemBean) review.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN")).getType());
        // Index 1 of the type list is the type-2 line, and status 0 is the state it is in right
        // after submission.
        RegistedTypeItemBean line = await(RepositoryProvider.getDataRepository().getRegistedType()).getData().getTypeList().get(1);
        assertEquals(2, line.getType());
        assertEquals(0, line.getStatus());
        RegisterInfoBean info = submitted();
        assertEquals("张伟", info.getRealName());
        assertEquals("445102198805061234", info.getIdCardNo());
        // The area id comes from the city picked at the start.
        assertEquals("445100", info.getAreaId());
        assertEquals("C001", info.getCompanyId());
        assertEquals("C1", info.getDriverType());
        // The first-issue date read from the licence is stored as the milliseconds TimeUtils gives
        // for its yyyyMMdd form.
        assertEquals(TimeUtils.getStringToLong("20100701"), info.getDriverDate());
        for (String photo : new String[]{info.getHeadPortrait(), info.getFrontOfIdCardPicUrl(), info.getHandHeldIdCarPicUrl(),
                info.getDriverLicenseUrl()}) {
            assertTrue(photo, photo.contains("/upload/photo/"));
        }
    }

    @Test
    public void rejectedDriverRereadsTheCarPapersAndChoosesTheCarAgain() throws Exception {
        String phone = newDriver(1);
        RegisterPaths.audit(server, phone, 1, false, "行驶证不清晰");
        RegisterReviewDetailsActivity review = RegisterReviewDetailsActivityTest.openReview();
        ((com.dravibex.driver.databinding.ApplyStatusBindingBase) views(review)).editInfoButton.performClick();
        RegisterInfoActivity screen = follow(nextScreen(), RegisterInfoActivity.class);
        StepPagerBindingBase steps = views(screen);
        // A line with a car page shows the extra step tag.
        assertEquals(View.VISIBLE, steps.llTag2.getVisibility());
        DriverCertBaseBinding person = views(page(screen, PersonInfoFragment.class));
        assertEquals(View.VISIBLE, person.llCyzgz.getVisibility());
        person.clCyzgz.performClick();
        pick(screen, card("cyzgz", "从业资格证"));
        waitShown(person.cyzgzCheck);
        // a certificate taken off is no longer part of the registration
        person.llClearcyzgz.performClick();
        // field reads the activity's private registerInfo, where clearing the certificate must
        // null its url.
        assertNull(((RegisterInfoBean) field(screen, "registerInfo")).getQualificationUrl());
        person.clCyzgz.performClick();
        pick(screen, card("cyzgz", "从业资格证"));
        waitShown(person.cyzgzCheck);
        steps.tvNextStep.performClick();
        settle();
        assertEquals(1, steps.viewPager.getCurrentItem());

        FragmentCarInfoBinding car = views(page(screen, CarInfoFragment.class));
        car.clXsz.performClick();
        shoot(screen, card("xsz", "号牌号码 粤UA1234", "车辆类型 小型轿车", "所有人 张伟", "住址 广东省潮州市湘桥区",
                "使用性质 非营运", "品牌型号 丰田汉兰达", "车辆识别代号 LVGBE40K", "发动机号码 123456", "注册日期 2019-03-15",
                "发证日期 2019-03-15"));
        waitShown(car.ivXszCheck);
        car.clCs.performClick();
        pick(screen, card("car", "车身"));
        waitShown(car.ivCsCheck);
        car.clCp.performClick();
        pick(screen, card("plate", "车牌"));
        waitShown(car.ivCpCheck);
        car.clPpxh.performClick();
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the form by hand, with the intent that started the picker.
        Intent asked = nextScreen();
        RegisterCarActivity models = follow(asked, RegisterCarActivity.class);
        RegisterCarActivityTest.choose(models, "丰田", "凯美瑞", "白色");
        shadowOf(screen).receiveResult(asked, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        // The form joins brand, model and colour with middle dots.
        assertEquals("丰田·凯美瑞·白色", car.tvPpxh.getText().toString());

        steps.tvNextStep.performClick();
        settle();
        View summary = page(screen, SubmitReviewFragment.class).getView();
        for (String shown : new String[]{"丰田·凯美瑞·白色", "粤UA1234", "张伟", "2019-03-15"}) {
            assertNotNull(shown, withText(summary, shown));
        }
        steps.tvNextStep.performClick();
        assertEquals(RegisterReviewDetailsActivity.class.getName(), nextScreen().getComponent().getClassName());
        RegisterInfoBean info = submitted();
        assertEquals("丰田", info.getCarBrand());
        assertEquals("凯美瑞", info.getCarModel());
        assertEquals("白色", info.getCarColor());
        assertEquals("粤UA1234", info.getPlateNo());
        assertEquals("张伟", info.getOwnerName());
        // The owner comes from the vehicle licence, while the real name stays the one already on
        // file.
        assertEquals("王磊", info.getRealName());
        assertTrue(info.getCarPicUrl().contains("/upload/photo/"));
        assertTrue(info.getQualificationUrl().contains("/upload/photo/"));
        assertEquals(0, await(RepositoryProvider.getDataRepository().getRegistedType()).getData().getTypeList().get(0).getStatus());
    }

    @Test
    public void missingUnreadableAndEmptyDocumentsAreRefused() throws Exception {
        newDriver();
        DataRepository repository = RepositoryProvider.getDataRepository();
        android.os.Bundle extras = new android.os.Bundle();
        // Started directly with the type-2 line and no saved info, the same way a tap on an
        // unsubmitted row opens it.
        extras.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", await(repository.getRegistedType()).getData().getTypeList().get(1));
        RegisterInfoActivity screen = start(RegisterInfoActivity.class, extras);
        StepPagerBindingBase steps = views(screen);
        DriverCertBaseBinding person = views(page(screen, PersonInfoFragment.class));
        // Next without a city is refused with a toast, and the pager stays on the person page.
        steps.tvNextStep.performClick();
        settle();
        assertEquals("请选择城市！", toast());
        assertEquals(0, steps.viewPager.getCurrentItem());

        // Each refusal below adds one toast, so the count is waited past one step at a time before
        // the latest text is read.
        int before = Ui.toasts();
        person.clIdcardFront.performClick();
        shoot(screen, idCard("姓名 张伟", "性别 男", "出生 1988年5月6日", "住址 广东省潮州市", "公民身份号码 445102198805061234"));
        idleUntil(() -> Ui.toasts() > before);
        assertEquals(BAD_PHOTO, toast());
        person.clJsz.performClick();
        shoot(screen, card("notalicence", "潮州欢迎您"));
        idleUntil(() -> Ui.toasts() > before + 1);
        assertEquals(BAD_PHOTO, toast());
        person.clPortrait.performClick();
        // A zero-byte file stands for a picked file with no content.
        File empty = new File(screen.getCacheDir(), "empty.jpg");
        assertTrue(empty.createNewFile());
        pick(screen, empty);
        idleUntil(() -> Ui.toasts() > before + 2);
        assertEquals("未收到文件", toast());
        settle();
        // No refused document may leave its check mark showing.
        assertEquals(View.GONE, person.idcardFrontCheck.getVisibility());
        assertEquals(View.GONE, person.jszCheck.getVisibility());
        assertEquals(View.GONE, person.portraitCheck.getVisibility());
    }
}
