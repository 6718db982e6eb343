package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.databinding.ModuleOrderCarpoolingJourneyBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;

/** Job 66 (nothing starts it but the hall's order details): the trip list of a dedicated-line batch. */
public class CarpoolingJourneyActivityTest extends Screens {

    @Test
    public void showsTheOrdersOfTheTripAndASecondStartAddsTheNextOrder() throws Exception {
        loginAs(PHONE, PASSWORD);
        DataRepository repo = RepositoryProvider.getDataRepository();
        assertEquals(200, await(repo.acceptOrder(30103)).getCode());
        UnfinishedOrderBean trip = await(repo.getTripOrder(3, "B20001", "")).getData();
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", trip);
        CarpoolingJourneyActivity screen = start(CarpoolingJourneyActivity.class, extras);
        RecyclerView list = ((ModuleOrderCarpoolingJourneyBinding) binding(screen)).recyclerView;
        idleUntil(() -> list.findViewById(R.id.tv_up_address) != null);
        assertEquals("潮州汽车客运站", ((TextView) list.findViewById(R.id.tv_up_address)).getText().toString());
        assertEquals("揭阳潮汕国际机场", ((TextView) list.findViewById(R.id.tv_down_address)).getText().toString());

        // the next order taken in the hall starts the screen again: its launch mode hands the intent to the open one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);
        assertEquals(200, await(repo.cancelOrder(30103, "乘客联系不上")).getCode());
        assertEquals(200, await(repo.acceptOrder(30104)).getCode());
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", await(repo.getTripOrder(3, "B20001", "")).getData());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, new Intent(screen, CarpoolingJourneyActivity.class).putExtras(extras));
        idleUntil(() -> withText(list, "潮州市人民医院") != null);
    }
}
