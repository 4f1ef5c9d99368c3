package com.briradex.xunyan.model.resultmodel;

import java.util.List;

/**
 * A user I invited and the reward tasks.
 */
public class InviteRewardsModelRs {
    private String nickname;
    private String logo;
    private String create_at;
    private double reward;
    private String speed;
    private List<TaskStatusBean> task_status;

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getCreate_at() {
        return create_at;
    }

    public double getReward() {
        return reward;
    }

    public String getSpeed() {
        return speed;
    }

    public List<TaskStatusBean> getTask_status() {
        return task_status;
    }

    public static class TaskStatusBean {
        private String name;
        private double invite_reward;
        private int is_finish;

        public String getName() {
            return name;
        }

        public double getInvite_reward() {
            return invite_reward;
        }

        public int getIs_finish() {
            return is_finish;
        }
    }
}
