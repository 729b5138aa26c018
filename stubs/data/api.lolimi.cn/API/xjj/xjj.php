{"code":1,"data":{"video":"https:\/\/api.lolimi.cn\/API\/xjj\/v\/7.mp4"}}
